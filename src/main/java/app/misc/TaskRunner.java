/*
 * Bundles a kind number and four untyped arguments into one Runnable, so many unrelated deferred
 * tasks share a single class; run switches on the kind, casts the arguments to the types that
 * branch expects and carries out that task. Kinds 0 and 2 hand load events to a listener, 1
 * schedules a transport event on a named backend, 3 to 7 set up a database client, run aggregation
 * and named queries or initialise an app, 8 to 11 forward WebView errors over message channels,
 * and any other kind rasterises PDF pages. Kinds 3, 5, 6 and 7 block on Tasks.await, which throws
 * on the main thread.
 */
package app.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import proto.QueryTargetProto;
import proto.StructuredQueryProto;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run; values 0 to 11 have their own branches and every other value runs
     * the PDF rasterising task.
     */
    public final int kind;

    /**
     * The four arguments have no fixed type: each branch of run casts them to what it needs, so an
     * argument of the wrong type for the kind fails with ClassCastException only when run
     * executes.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Kind comes last; the arguments are stored as given, with no check against the kind.
     */
    public TaskRunner(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        // The kind selects which deferred task the four arguments belong to.
        int kind = this.kind;
        // Starts at 1 and serves two branches: kind 4 numbers its server aliases from it, and kind
        // 5 passes it unchanged, still 1, to the app result task.
        int i = 1;
        switch (kind) {
            case 0: {
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.firstArg;
                SourceEventListener listener = (SourceEventListener) this.secondArg;
                LoadDetails details = (LoadDetails) this.thirdArg;
                LoadData data = (LoadData) this.fourthArg;
                // Delivers on the thread running this runnable, tagged with the dispatcher's
                // window index.
                listener.onLoadEvent(dispatcher.windowIndex, details, data);
                return;
            }
            case 1: {
                scheduling.EventScheduler scheduler = (scheduling.EventScheduler) this.firstArg;
                transport.TransportTarget target = (transport.TransportTarget) this.secondArg;
                callbacks.ScheduleCallback callback = (callbacks.ScheduleCallback) this.thirdArg;
                transport.EventRecord event = (transport.EventRecord) this.fourthArg;
                Logger logger = scheduling.EventScheduler.LOGGER;
                try {
                    // The backend is found by the target's name in the scheduler's registry; no
                    // backend means the callback gets an IllegalArgumentException and nothing is
                    // stored.
                    backends.Backend backend = scheduler.backendRegistry.get(target.backendName);
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", target.backendName);
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The backend is cast to the HTTP type; any other Backend type throws
                    // ClassCastException, which the catch below logs and hands to the callback.
                    transport.EventRecord decorated = ((http.HttpBackend) backend).decorate(event);
                    ((persistence.EventStore) scheduler.guard).runCriticalSection(new scheduling.SchedulerTask(scheduler, target, decorated, 0));
                    callback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    // Every failure, whether from the lookup, decoration or store, is logged and
                    // passed to the callback, so this branch never throws out of run.
                    String message = e.getMessage();
                    logger.warning("Error scheduling event " + message);
                    callback.onSchedule(e);
                    return;
                }
            }
            case 2: {
                playback.PlaybackEventDispatcher dispatcher = (playback.PlaybackEventDispatcher) this.firstArg;
                playback.PlaybackEventListener listener = (playback.PlaybackEventListener) this.secondArg;
                playback.PlaybackLoadDetails details = (playback.PlaybackLoadDetails) this.thirdArg;
                LoadData data = (LoadData) this.fourthArg;
                // Same delivery as kind 0, but with the playback dispatcher, listener and details
                // types.
                listener.onLoadEvent(dispatcher.windowIndex, details, data);
                return;
            }
            case 3: {
                core.DatabaseClient client = (core.DatabaseClient) this.firstArg;
                TaskCompletionSource<auth.UserIdentity> userSource = (TaskCompletionSource) this.secondArg;
                Context context = (Context) this.thirdArg;
                database.DatabaseSettings settings = (database.DatabaseSettings) this.fourthArg;
                try {
                    // Blocks until the user identity task finishes, then initialises the client
                    // with it; an interrupt or a failed identity task becomes a RuntimeException
                    // thrown out of run.
                    client.initialize(context, Tasks.await(userSource.getTask()), settings);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
            }
            case 4: {
                core.DatabaseClient client = (core.DatabaseClient) this.firstArg;
                engine.QueryModel query = (engine.QueryModel) this.secondArg;
                List<database.Aggregation> aggregations = (List) this.thirdArg;
                TaskCompletionSource result = (TaskCompletionSource) this.fourthArg;
                // Reaches the remote store through the sync engine, cast to the coordinator type.
                remote.RemoteLink remoteStore = ((engine.SyncCoordinator) client.syncEngine).remoteStore;
                Task task;
                // With networking disabled the result fails with an UNAVAILABLE DatabaseException
                // and no request is built.
                if (remoteStore.networkEnabled) {
                    remote.RemoteDatastore datastore = remoteStore.datastore;
                    serialization.MessageSerializer serializer = datastore.serializer;
                    engine.TargetSpec target;
                    // The target is built once and memoised on the query; holding the query's lock
                    // keeps two concurrent runs from building it twice.
                    synchronized (query) {
                        if (query.memoizedTarget == null) {
                            query.memoizedTarget = query.toTarget(query.spec);
                        }
                        target = query.memoizedTarget;
                    }
                    // The memoised target is encoded once and supplies both the structured query
                    // and the request's parent.
                    QueryTargetProto queryTarget = serializer.encodeQueryTarget(target);
                    // Maps the generated server-side aliases back to the requested ones.
                    HashMap aliasMap = new HashMap<>();
                    com.google.protobuf.e0_2 queryBuilder = proto.AggregationQueryProto.newBuilder();
                    StructuredQueryProto structuredQuery = queryTarget.getStructuredQuery();
                    queryBuilder.d();
                    proto.AggregationQueryProto.setStructuredQuery((proto.AggregationQueryProto) queryBuilder.b, structuredQuery);
                    ArrayList aggregationProtos = new ArrayList<>();
                    HashSet<String> seenAliases = new HashSet<>();
                    for (database.Aggregation aggregation : aggregations) {
                        // Only the first aggregation with a given alias is sent; later duplicates
                        // are skipped without using up a number. For aliases a, b, a, c the map
                        // becomes aggregate_1 to a, aggregate_2 to b and aggregate_3 to c.
                        if (seenAliases.contains(aggregation.alias)) {
                            continue;
                        }
                        String alias = aggregation.alias;
                        seenAliases.add(alias);
                        int next = i + 1;
                        String serverAlias = "aggregate_" + i;
                        aliasMap.put(serverAlias, alias);
                        com.google.protobuf.e0_2 aggregationBuilder = proto.AggregationProto.newBuilder();
                        com.google.protobuf.e0_2 fieldBuilder = proto.FieldReferenceProto.newBuilder();
                        // The field reference is built for every aggregation, though the count
                        // branch does not use it.
                        String fieldPath = aggregation.fieldPath();
                        fieldBuilder.d();
                        proto.FieldReferenceProto.setFieldPath((proto.FieldReferenceProto) fieldBuilder.b, fieldPath);
                        proto.FieldReferenceProto fieldReference = (proto.FieldReferenceProto) fieldBuilder.b();
                        if (aggregation instanceof database.CountAggregation) {
                            proto.CountProto count = proto.CountProto.getDefaultInstance();
                            aggregationBuilder.d();
                            proto.AggregationProto.setCount((proto.AggregationProto) aggregationBuilder.b, count);
                        } else if (aggregation instanceof database.SumAggregation) {
                            com.google.protobuf.e0_2 sumBuilder = proto.SumProto.newBuilder();
                            sumBuilder.d();
                            proto.SumProto.setField((proto.SumProto) sumBuilder.b, fieldReference);
                            proto.SumProto sum = (proto.SumProto) sumBuilder.b();
                            aggregationBuilder.d();
                            proto.AggregationProto.setSum((proto.AggregationProto) aggregationBuilder.b, sum);
                        } else {
                            // An aggregation that is neither count, sum nor average throws
                            // RuntimeException; this branch has no catch, so it escapes run.
                            if (!(aggregation instanceof database.AverageAggregation)) {
                                throw new RuntimeException("Unsupported aggregation");
                            }
                            com.google.protobuf.e0_2 averageBuilder = proto.AverageProto.newBuilder();
                            averageBuilder.d();
                            proto.AverageProto.setField((proto.AverageProto) averageBuilder.b, fieldReference);
                            proto.AverageProto average = (proto.AverageProto) averageBuilder.b();
                            aggregationBuilder.d();
                            proto.AggregationProto.setAverage((proto.AggregationProto) aggregationBuilder.b, average);
                        }
                        aggregationBuilder.d();
                        // The proto carries the generated server alias, while aliasMap keeps the
                        // requested one.
                        proto.AggregationProto.setAlias((proto.AggregationProto) aggregationBuilder.b, serverAlias);
                        aggregationProtos.add((proto.AggregationProto) aggregationBuilder.b());
                        i = next;
                    }
                    queryBuilder.d();
                    // All kept aggregations go into one query under the structured query taken
                    // from the target.
                    proto.AggregationQueryProto.addAllAggregations((proto.AggregationQueryProto) queryBuilder.b, aggregationProtos);
                    proto.AggregationQueryProto aggregationQuery = (proto.AggregationQueryProto) queryBuilder.b();
                    com.google.protobuf.e0_2 requestBuilder = proto.AggregationRequestProto.newBuilder();
                    String parent = queryTarget.getParent();
                    requestBuilder.d();
                    proto.AggregationRequestProto.setParent((proto.AggregationRequestProto) requestBuilder.b, parent);
                    requestBuilder.d();
                    proto.AggregationRequestProto.setAggregationQuery((proto.AggregationRequestProto) requestBuilder.b, aggregationQuery);
                    remote.RpcChannel channel = datastore.channel;
                    rpc.RpcMethod method = proto.FirestoreRpc.runAggregationQueryMethod();
                    proto.AggregationRequestProto request = (proto.AggregationRequestProto) requestBuilder.b();
                    TaskCompletionSource responseSource = new TaskCompletionSource<>();
                    // The call is created through the channel's call provider, and its completion
                    // is handled on the channel's async queue executor by a listener holding
                    // responseSource and the request.
                    channel.callProvider.createCall(method).addOnCompleteListener(channel.asyncQueue.executor, new remote.RpcCompletionListener(channel, responseSource, request, 3));
                    // The response is mapped on the datastore's worker executor by a continuation
                    // given the datastore and aliasMap.
                    task = responseSource.getTask().continueWith(datastore.workerQueue.executor, new continuation.MappingContinuation(8, datastore, aliasMap));
                } else {
                    task = Tasks.forException(new database.DatabaseException("Failed to get result from server.", database.ErrorCode.UNAVAILABLE));
                }
                // Success and failure of either task, online or offline, are forwarded into the
                // caller's result source.
                task.addOnSuccessListener(new engine.ResultForwarder(0, result)).addOnFailureListener(new engine.FailureForwarder(0, result));
                return;
            }
            case 5: {
                firebasecore.CorePlugin plugin = (firebasecore.CorePlugin) this.firstArg;
                firebasecore.AppOptionsMessage options = (firebasecore.AppOptionsMessage) this.secondArg;
                String appName = (String) this.thirdArg;
                TaskCompletionSource result = (TaskCompletionSource) this.fourthArg;
                try {
                    String apiKey = options.apiKey;
                    // A missing or empty API key or application ID throws here; the catch below
                    // sets it on the result rather than letting run fail.
                    checks.Checks.requireNonEmpty("ApiKey must be set.", apiKey);
                    String appId = options.appId;
                    checks.Checks.requireNonEmpty("ApplicationId must be set.", appId);
                    app.AppOptions appOptions = new app.AppOptions(appId, apiKey, options.databaseUrl, options.trackingId, options.messagingSenderId, options.storageBucket, options.projectId);
                    try {
                        // Looper.prepare throws when the thread already has a looper, as a reused
                        // pool thread may; that exception is ignored so a second run on the same
                        // thread still proceeds.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }
                    String authDomain = options.authDomain;
                    // A custom auth domain is recorded under the app name before the app is
                    // initialised; without one nothing is stored.
                    if (authDomain != null) {
                        firebasecore.CorePlugin.customAuthDomains.put(appName, authDomain);
                    }
                    app.AppInstance firebaseApp = app.AppInstance.initialize(plugin.context, appOptions, appName);
                    TaskCompletionSource appResult = new TaskCompletionSource();
                    // The app result is computed on the plugin's cached thread pool while this
                    // thread waits for it.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new coretasks.AppResultTask(plugin, firebaseApp, appResult, i));
                    // Blocks until the pool task completes appResult; its failure surfaces from
                    // Tasks.await and lands in the catch.
                    result.setResult((firebasecore.AppInitResult) Tasks.await(appResult.getTask()));
                    return;
                } catch (Exception e) {
                    // Every exception, from validation, initialisation or the wait, completes the
                    // result with a failure.
                    result.setException(e);
                    return;
                }
            }
            case 6: {
                firestoreplugin.DatabaseAppInfo appInfo = (firestoreplugin.DatabaseAppInfo) this.firstArg;
                String queryName = (String) this.secondArg;
                firestoreplugin.ResultCallback callback = (firestoreplugin.ResultCallback) this.thirdArg;
                firestoreplugin.QueryOptions options = (firestoreplugin.QueryOptions) this.fourthArg;
                try {
                    // Looks up the Firestore instance registered for the given app.
                    FirebaseFirestore firestore = firestoreplugin.DatabasePlugin.firestoreFor(appInfo);
                    firestore.e();
                    core.DatabaseClient client = firestore.k;
                    client.verifyNotTerminated();
                    TaskCompletionSource lookup = new TaskCompletionSource();
                    ((async.WorkQueue) client.asyncQueue).enqueue(new runnables.NamedQueryLookup(client, queryName, lookup, 24));
                    database.DatabaseQuery query = (database.DatabaseQuery) Tasks.await(lookup.getTask().continueWith(new core.QueryContinuation(firestore, 18)));
                    // A null query means no query by that name exists, so the callback gets a
                    // NullPointerException pointing to loadBundle instead of a result.
                    if (query != null) {
                        // Runs the query from the requested source, waits for the snapshot and
                        // converts it with the requested timestamp behaviour.
                        callback.success(util.Util.snapshotToMessage(Tasks.await(query.get(util.Util.fetchSourceOf(options.source))), util.Util.timestampBehaviorOf(options.timestampBehavior)));
                        return;
                    } else {
                        callback.error(new NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."));
                        return;
                    }
                } catch (Exception e) {
                    // All failures, including those from the waits, go through the shared error
                    // reporting to the callback.
                    reporting.ErrorReporting.reportError(callback, e);
                    return;
                }
            }
            case 7: {
                database.AggregationRequest aggregateQuery = (database.AggregationRequest) this.firstArg;
                firestoreplugin.AggregateSourceOption sourceOption = (firestoreplugin.AggregateSourceOption) this.secondArg;
                List<firestoreplugin.AggregateRequestItem> requests = (List) this.thirdArg;
                firestoreplugin.ResultCallback callback = (firestoreplugin.ResultCallback) this.fourthArg;
                try {
                    // Only the source option with ordinal 0 is accepted; any other throws and is
                    // reported through the callback.
                    if (sourceOption.ordinal() != 0) {
                        throw new IllegalArgumentException("Unknown AggregateSource value: " + sourceOption);
                    }
                    // One fetch of the aggregation query serves every requested item, all read
                    // from the same snapshot.
                    database.AggregationResult snapshot = Tasks.await(aggregateQuery.get());
                    ArrayList results = new ArrayList();
                    for (firestoreplugin.AggregateRequestItem request : requests) {
                        int ordinal = request.type.ordinal();
                        // Ordinal 0 gives a count, 1 a sum and 2 an average of the item's field;
                        // any other ordinal adds nothing. Items COUNT, SUM on price and AVERAGE on
                        // price yield three results in that order.
                        if (ordinal == 0) {
                            firestoreplugin.AggregateType countType = firestoreplugin.AggregateType.COUNT;
                            // The count is widened to double like every other value.
                            double count = snapshot.getCount();
                            firestoreplugin.AggregateResultItem countItem = new firestoreplugin.AggregateResultItem();
                            countItem.setType(countType);
                            // Count results carry no field.
                            countItem.field = null;
                            countItem.value = Double.valueOf(count);
                            results.add(countItem);
                        } else if (ordinal != 1) {
                            if (ordinal == 2) {
                                firestoreplugin.AggregateType averageType = firestoreplugin.AggregateType.AVERAGE;
                                String field = request.field;
                                // The average is looked up with a new average aggregation built
                                // from the parsed field path.
                                Number average = (Number) snapshot.getAverage(new database.AverageAggregation(database.DocumentFieldPath.parse(field), "average"));
                                // A null average is kept as a null value rather than zero.
                                Double value = average != null ? Double.valueOf(average.doubleValue()) : null;
                                String resultField = request.field;
                                firestoreplugin.AggregateResultItem averageItem = new firestoreplugin.AggregateResultItem();
                                averageItem.setType(averageType);
                                averageItem.field = resultField;
                                averageItem.value = value;
                                results.add(averageItem);
                            }
                        } else {
                            firestoreplugin.AggregateType sumType = firestoreplugin.AggregateType.SUM;
                            String field = request.field;
                            Object sum = snapshot.getSum(new database.SumAggregation(database.DocumentFieldPath.parse(field), "sum"));
                            // Unlike the average, a null sum throws NullPointerException, which is
                            // reported through the callback.
                            Objects.requireNonNull(sum);
                            double value = ((Number) sum).doubleValue();
                            String resultField = request.field;
                            firestoreplugin.AggregateResultItem sumItem = new firestoreplugin.AggregateResultItem();
                            sumItem.setType(sumType);
                            sumItem.field = resultField;
                            sumItem.value = Double.valueOf(value);
                            results.add(sumItem);
                        }
                    }
                    callback.success(results);
                    return;
                } catch (Exception e) {
                    reporting.ErrorReporting.reportError(callback, e);
                    return;
                }
            }
            case 8: {
                webview.CompatWebViewClient client = (webview.CompatWebViewClient) this.firstArg;
                WebView webView = (WebView) this.secondArg;
                WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                webkitcompat.ResourceErrorCompat error = (webkitcompat.ResourceErrorCompat) this.fourthArg;
                // The reply handler is created here and given to the reply adapter below.
                webview.ReplyHandler replyHandler = new webview.ReplyHandler(15);
                webview.WebViewClientApi api = client.api;
                // Each argument is checked non-null before anything is sent.
                kotlinsupport.NullChecks.requireArg(webView, "webViewArg");
                kotlinsupport.NullChecks.requireArg(request, "requestArg");
                kotlinsupport.NullChecks.requireArg(error, "errorArg");
                webview.ApiRegistrar registrar = (webview.ProxyRegistrar) api.registrar;
                codecs.ApiCodec codec = registrar.getCodec();
                // Sends client, view, request and error as one list on the compat error channel,
                // encoded with the registrar's codec over its messenger; the reply goes to the
                // adapter named for the same channel.
                new shared.MessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat", codec, null).send(kotlinsupport.NullChecks.listOf(client, webView, request, error), new webview.ReplyAdapter("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat", 11, replyHandler));
                return;
            }
            case 9: {
                webview.CompatWebViewClient client = (webview.CompatWebViewClient) this.firstArg;
                WebView webView = (WebView) this.secondArg;
                WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                WebResourceResponse response = (WebResourceResponse) this.fourthArg;
                // Hands the HTTP error straight to the API, which does the sending, with its own
                // reply handler.
                client.api.onReceivedHttpError(client, webView, request, response, new webview.ReplyHandler(11));
                return;
            }
            case 10: {
                webview.PlainWebViewClient client = (webview.PlainWebViewClient) this.firstArg;
                WebView webView = (WebView) this.secondArg;
                WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                WebResourceResponse response = (WebResourceResponse) this.fourthArg;
                // Same as the previous branch, but for the plain client type and with a different
                // reply handler.
                client.api.onReceivedHttpError(client, webView, request, response, new webview.ReplyHandler(24));
                return;
            }
            case 11: {
                webview.PlainWebViewClient client = (webview.PlainWebViewClient) this.firstArg;
                WebView webView = (WebView) this.secondArg;
                WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                WebResourceError error = (WebResourceError) this.fourthArg;
                // Mirrors the compat error branch but takes the platform WebResourceError and uses
                // the non-compat channel name for both sending and the reply adapter.
                webview.ReplyHandler replyHandler = new webview.ReplyHandler(19);
                webview.WebViewClientApi api = client.api;
                kotlinsupport.NullChecks.requireArg(webView, "webViewArg");
                kotlinsupport.NullChecks.requireArg(request, "requestArg");
                kotlinsupport.NullChecks.requireArg(error, "errorArg");
                webview.ApiRegistrar registrar = (webview.ProxyRegistrar) api.registrar;
                codecs.ApiCodec codec = registrar.getCodec();
                new shared.MessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null).send(kotlinsupport.NullChecks.listOf(client, webView, request, error), new webview.ReplyAdapter("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", 4, replyHandler));
                return;
            }
            default: {
                printing.PrintingJob job = (printing.PrintingJob) this.firstArg;
                byte[] document = (byte[]) this.secondArg;
                ArrayList pages = (ArrayList) this.thirdArg;
                Double scale = (Double) this.fourthArg;
                String errorMessage;
                File file = null;
                FileOutputStream output = null;
                FileInputStream input = null;
                ParcelFileDescriptor descriptor = null;
                PdfRenderer renderer = null;
                try {
                    // PdfRenderer needs a seekable file descriptor, so the bytes are written to a
                    // temporary file in the app cache first.
                    file = File.createTempFile("printing", null, job.context.getCacheDir());
                    output = new FileOutputStream(file);
                    output.write(document);
                    // Closed before reading so every byte is on disk when the file is reopened.
                    output.close();
                    input = new FileInputStream(file);
                    // The duplicated descriptor is handed to the renderer, which closes it when it
                    // is closed; the input stream keeps its own descriptor and is closed
                    // separately.
                    descriptor = ParcelFileDescriptor.dup(input.getFD());
                    renderer = new PdfRenderer(descriptor);
                    // Deleting while open removes the name but the open descriptor still reads the
                    // data; a failed delete is only logged and rendering goes on.
                    if (!file.delete()) {
                        Log.e("PDF", "Unable to delete temporary file");
                    }
                    // Without an explicit page list every page of the document is rendered.
                    int pageCount = pages != null ? pages.size() : renderer.getPageCount();
                    for (int index = 0; index < pageCount; index++) {
                        // With a page list, each entry must be an Integer page index; without one,
                        // pages are taken in order from 0.
                        PdfRenderer.Page page = renderer.openPage(pages == null ? index : ((Integer) pages.get(index)).intValue());
                        // Bitmap size is the page size times the scale, truncated to whole pixels;
                        // a 612 by 792 page at scale 2.0 gives 1224 by 1584.
                        int width = Double.valueOf(page.getWidth() * scale.doubleValue()).intValue();
                        int height = Double.valueOf(page.getHeight() * scale.doubleValue()).intValue();
                        Matrix matrix = new Matrix();
                        // The same scale goes into the render matrix so the page content fills the
                        // scaled bitmap.
                        matrix.setScale(scale.floatValue(), scale.floatValue());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        // Four bytes per ARGB_8888 pixel, so 1224 by 1584 needs 7,755,264 bytes.
                        ByteBuffer buffer = ByteBuffer.allocate(width * 4 * height);
                        bitmap.copyPixelsToBuffer(buffer);
                        // The bitmap is recycled right after its pixels are copied, so only one
                        // page's bitmap is held at a time.
                        bitmap.recycle();
                        // Each page is posted to the main looper on its own, in page order, before
                        // the next page is rendered.
                        new Handler(Looper.getMainLooper()).post(new printing.PageRasterCallback(job, buffer, width, height));
                    }
                    // Closing the renderer also closes the duplicated descriptor.
                    renderer.close();
                    input.close();
                    errorMessage = null;
                } catch (IOException | RuntimeException e) {
                    // Only IOException and RuntimeException are caught; the exception's message
                    // becomes the error reported at the end.
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                    // A document that can't be written, opened or rendered (a password, a page
                    // index past its end) releases its streams, descriptor and temporary file.
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                        // The renderer owns the descriptor once made, so the descriptor is closed
                        // directly only if the renderer was never created.
                        if (renderer != null) renderer.close(); else if (descriptor != null) descriptor.close();
                    } catch (IOException | RuntimeException ignored) {
                    }
                    // The temporary file is removed again in case the failure came before the
                    // earlier delete.
                    if (file != null) file.delete();
                }
                // Posted after all pages, and also after a failure. The message is null on
                // success and holds the exception's message on failure.
                new Handler(Looper.getMainLooper()).post(new printing.RasterDoneCallback(job, errorMessage, 0));
                return;
            }
        }
    }
}
