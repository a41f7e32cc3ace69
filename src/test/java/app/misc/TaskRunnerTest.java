/*
 * Drives TaskRunner through many unrelated jobs and checks what each reports through callbacks,
 * task completion sources or the shared log. The jobs cover media load events, event scheduling,
 * database client start-up and aggregation, app initialisation, named queries, aggregate requests,
 * WebView error forwarding and PDF rasterising. Each TaskRunner gets the job's objects plus a
 * trailing integer that differs with the kind of job. Jobs that may wait on main-thread work run
 * through work(), which keeps idling the Robolectric main looper until the background thread ends.
 * setUp seeds the document backend with three priced items for the database tests.
 */
package app.misc;

import static firestoreplugin.AggregateType.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;
import android.webkit.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import database.*;
import engine.*;
import firebasecore.*;
import firestoreplugin.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import webview.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {standin.ShadowPdfRenderer.class, standin.ShadowPdfRenderer.ShadowPage.class})
public class TaskRunnerTest {
    Context ctx = RuntimeEnvironment.getApplication();
    List<Object> log = new ArrayList<>();
    server.DocumentBackend backend = server.DocumentBackend.at("database.local");
    DocumentFieldPath price = DocumentFieldPath.parse("price");
    // Both results and errors go into log, so one list shows the order and kind of each outcome.
    ResultCallback callback = new ResultCallback() {
        public void success(Object r) { log.add(r); }
        public void error(Throwable e) { log.add(e); }
    };

    @Before
    public void setUp() {
        // Clearing the recorded requests lets each test count only the requests it causes.
        backend.requests.clear();
        // For i from 1 to 3, '`' + i gives 'a', 'b' and 'c', so the backend holds items/a, items/b
        // and items/c priced 10, 20 and 30.
        for (int i = 1; i < 4; i++) backend.documents.put("items/" + (char) ('`' + i), Map.of("price", 10 * i));
    }

    // Runs r on a new thread while this thread keeps idling the main looper, so anything the job
    // posts there gets run; f.get() then rethrows any failure from r wrapped in
    // ExecutionException.
    void work(Runnable r) throws Exception {
        FutureTask<?> f = new FutureTask<>(r, null);
        new Thread(f).start();
        while (!f.isDone()) idle();
        f.get();
    }

    void idle() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The short sleep gives the background thread time between looper passes.
        Thread.sleep(2);
    }

    @Test
    public void loadEvents() {
        SourceEventDispatcher d = new SourceEventDispatcher();
        d.windowIndex = 3;
        playback.PlaybackEventDispatcher p = new playback.PlaybackEventDispatcher();
        p.windowIndex = 5;
        LoadDetails ld = new LoadDetails();
        LoadData data = new LoadData(0, null, 0, null, 0);
        // The source listener logs window index, load details and load data, and the playback
        // listener logs only window index and load data, giving 3, ld, data, 5, data.
        new TaskRunner(d, (SourceEventListener) (w, t, l) -> log.addAll(List.of(w, t, l)), ld, data, 0).run();
        new TaskRunner(p, (playback.PlaybackEventListener) (w, t, l) -> log.addAll(List.of(w, l)), new playback.PlaybackLoadDetails(), data, 2).run();
        assertEquals(List.of(3, ld, data, 5, data), log);
    }

    @Test
    public void scheduleEvent() {
        persistence.EventStore store = new persistence.EventStore();
        scheduling.EventScheduler s = new scheduling.EventScheduler(Map.of("main", new http.HttpBackend()), store);
        transport.TransportTarget main = new transport.TransportTarget("main");
        transport.EventRecord e = new transport.EventRecord("e");
        // For the registered target "main" the callback receives null; for the unknown "nope" it
        // receives an exception whose message names the target.
        new TaskRunner(s, main, (callbacks.ScheduleCallback) log::add, e, 1).run();
        new TaskRunner(s, new transport.TransportTarget("nope"), (callbacks.ScheduleCallback) x -> log.add(x.getMessage()), e, 1).run();
        assertEquals(Arrays.asList(null, "Transport backend 'nope' is not registered"), log);
        // The stored event carries the device model in its metadata, while e keeps empty metadata
        // and only one target has stored events.
        assertEquals(android.os.Build.MODEL, store.events.get(main).get(0).metadata.get("model"));
        assertEquals("{} 1", e.metadata + " " + store.events.size());
    }

    @Test
    public void initializeThenAggregate() throws Exception {
        core.DatabaseClient c = new core.DatabaseClient("p1", "(default)");
        TaskCompletionSource<auth.UserIdentity> user = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        user.setResult(new auth.UserIdentity("u1"));
        Exception cause = new Exception();
        failed.setException(cause);
        // A failed user-identity task makes start-up throw, with the original exception three
        // causes below the ExecutionException, and no sync engine is created.
        ExecutionException e = assertThrows(ExecutionException.class, () -> work(new TaskRunner(c, failed, ctx, null, 3)));
        assertSame(cause, e.getCause().getCause().getCause());
        assertNull(c.syncEngine);
        work(new TaskRunner(c, user, ctx, new DatabaseSettings(), 3));
        remote.RemoteLink link = ((SyncCoordinator) c.syncEngine).remoteStore;
        assertTrue(link.networkEnabled);
        QueryModel q = new QueryModel("items");
        SumAggregation sum = new SumAggregation(price, "sum");
        TaskCompletionSource<Object> result = new TaskCompletionSource<>(), off = new TaskCompletionSource<>();
        // Count, sum, average and a repeated sum over price: the repeat adds no key, so the result
        // has three entries: count 3, sum 10+20+30=60 and average 60/3=20.0.
        new TaskRunner(c, q, List.of(new CountAggregation(), sum, new AverageAggregation(price, "average"), sum), result, 4).run();
        while (!result.getTask().isComplete()) idle();
        assertEquals(Map.of("count", 3L, "sum_price", 60L, "average_price", 20.0), result.getTask().getResult());
        proto.AggregationRequestProto r = (proto.AggregationRequestProto) backend.requests.get(0);
        // The request targets the p1 (default) documents parent, and the third aggregation carries
        // the alias aggregate_3.
        assertEquals("projects/p1/databases/(default)/documents aggregate_3", r.parent + " " + r.aggregationQuery.aggregations.get(2).alias);
        assertNotNull(q.memoizedTarget);
        // With the network disabled, the next aggregation fails with UNAVAILABLE and no new
        // backend request is recorded, so the count stays 1.
        link.networkEnabled = false;
        new TaskRunner(c, q, List.of(), off, 4).run();
        idle();
        DatabaseException x = (DatabaseException) off.getTask().getException();
        assertEquals("Failed to get result from server. UNAVAILABLE 1", x.getMessage() + " " + x.code + " " + backend.requests.size());
    }

    @Test
    public void initializeApp() throws Exception {
        CorePlugin plugin = new CorePlugin();
        plugin.context = ctx;
        AppOptionsMessage o = new AppOptionsMessage();
        o.apiKey = "k1";
        o.appId = "1:1:android:1";
        o.projectId = "p1";
        o.authDomain = "auth.example";
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
        // The second run, with an empty apiKey, fails with "ApiKey must be set." and leaves no
        // app2 instance, while app1's auth domain is recorded in customAuthDomains.
        work(new TaskRunner(plugin, o, "app1", ok, 5));
        o.apiKey = "";
        work(new TaskRunner(plugin, o, "app2", bad, 5));
        AppInitResult r = (AppInitResult) ok.getTask().getResult();
        assertEquals("app1 k1 {app1=auth.example} ApiKey must be set. false", r.name + " " + r.options.apiKey + " "
                + CorePlugin.customAuthDomains + " " + bad.getTask().getException().getMessage() + " " + app.AppInstance.instances.containsKey("app2"));
    }

    @Test
    public void namedQuery() throws Exception {
        app.AppInstance.initialize(ctx, new app.AppOptions("a", "k", null, null, null, null, "p7"), "app7");
        DatabaseAppInfo info = new DatabaseAppInfo("app7", "(default)");
        FirebaseFirestore fs = DatabasePlugin.firestoreFor(info);
        fs.e();
        fs.k.namedQueries.put("all-items", new QueryModel("items"));
        fs.k.documents.putAll(backend.documents);
        QueryOptions o = new QueryOptions();
        o.source = "cache";
        // From the cache, "all-items" yields three documents with items/c third, and "nope" yields
        // a NullPointerException whose message starts with "Named query has not been found."
        work(new TaskRunner(info, "all-items", callback, o, 6));
        work(new TaskRunner(info, "nope", callback, o, 6));
        List<?> docs = (List<?>) ((Map<?, ?>) log.get(0)).get("documents");
        assertEquals("items/c 3 2", ((Map<?, ?>) docs.get(2)).get("path") + " " + docs.size() + " " + log.size());
        assertTrue(((NullPointerException) log.get(1)).getMessage().startsWith("Named query has not been found."));
        // With the local documents cleared and source "server", the same query still returns three
        // documents, marked not from cache, after one backend request.
        fs.k.documents.clear();
        o.source = "server";
        work(new TaskRunner(info, "all-items", callback, o, 6));
        Map<?, ?> m = (Map<?, ?>) log.get(2);
        assertEquals("3 false 1", ((List<?>) m.get("documents")).size() + " " + ((Map<?, ?>) m.get("metadata")).get("isFromCache") + " " + backend.requests.size());
    }

    @Test
    public void aggregateItems() throws Exception {
        FirebaseFirestore fs = new FirebaseFirestore();
        fs.projectId = "p1";
        fs.databaseId = "(default)";
        AggregationRequest q = new AggregationRequest(new DatabaseQuery(new QueryModel("items"), fs),
                List.of(new CountAggregation(), new SumAggregation(price, "sum"), new AverageAggregation(price, "average")));
        // The items matching the query's count, sum and average get 3.0, 60.0 and 20.0, and
        // AVERAGE over qty, which has no aggregation, gets a null value.
        work(new TaskRunner(q, AggregateSourceOption.SERVER, List.of(new AggregateRequestItem(COUNT, null), new AggregateRequestItem(SUM, "price"),
                new AggregateRequestItem(AVERAGE, "price"), new AggregateRequestItem(AVERAGE, "qty")), callback, 7));
        // A request made only of an unmatched field ends in a NullPointerException passed to the
        // error callback.
        work(new TaskRunner(q, AggregateSourceOption.SERVER, List.of(new AggregateRequestItem(SUM, "qty")), callback, 7));
        String s = "";
        for (AggregateResultItem i : (List<AggregateResultItem>) log.get(0)) s += i.type + i.field + i.value + " ";
        assertEquals("COUNTnull3.0 SUMprice60.0 AVERAGEprice20.0 AVERAGEqtynull ", s);
        assertTrue(log.get(1) instanceof NullPointerException);
    }

    @Test
    public void webViewErrorsToChannel() {
        ProxyRegistrar reg = new ProxyRegistrar(null);
        // The messenger logs the last dot-separated part of the channel name and the decoded
        // arguments, then replies with an encoded empty list.
        reg.messenger = (ch, msg, reply) -> {
            log.addAll(List.of(ch.substring(ch.lastIndexOf('.') + 1), reg.getCodec().decode(msg)));
            reply.reply(reg.getCodec().encode(List.of()));
        };
        WebViewClientApi api = new WebViewClientApi(reg);
        WebView v = new WebView(ctx);
        // The handler answers true only when its first argument is the proxy itself, so equality
        // checks on req compare by identity.
        Object req = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> a != null && a[0] == p);
        Object compat = new CompatWebViewClient(api), plain = new PlainWebViewClient(api), cerr = new webkitcompat.ResourceErrorCompat();
        Object resp = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null), err = new WebResourceError() {
            public int getErrorCode() { return 1; }
            public CharSequence getDescription() { return ""; }
        };
        // Each row gives client, request, error or response, and the integer for TaskRunner; the
        // last two rows pass a null request or a null error.
        for (Object[] c : new Object[][] {{compat, req, cerr, 8}, {compat, req, resp, 9}, {plain, req, resp, 10}, {plain, req, err, 11}, {compat, null, cerr, 8}, {plain, req, null, 11}}) {
            try {
                new TaskRunner(c[0], v, c[1], c[2], (int) c[3]).run();
            } catch (NullPointerException e) {
                // The first word of the message names the null argument, "requestArg" or
                // "errorArg".
                log.add(e.getMessage().split(" ")[0]);
            }
        }
        assertEquals(List.of("onReceivedRequestErrorCompat", List.of(compat, v, req, cerr), "onReceivedHttpError", List.of(compat, v, req, resp),
                "onReceivedHttpError", List.of(plain, v, req, resp), "onReceivedRequestError", List.of(plain, v, req, err), "requestArg", "errorArg"), log);
    }

    @Test
    public void rasterisePdf() throws Exception {
        printing.PrintingJob job = new printing.PrintingJob(ctx, new printing.PrintingJob.Listener() {
            public void onPage(ByteBuffer p, int w, int h) { log.add(w + "x" + h + ":" + p.capacity()); }
            public void onDone(String e) { log.add(e); }
        });
        // Holds two page objects, with media boxes of 612x792 and 200x100.
        byte[] pdf = "%PDF-1.4\n<</Type/Page/MediaBox[0 0 612 792]>>endobj <</Type /Page /MediaBox [0 0 200 100]>>endobj".getBytes();
        // At scale 1.5 the pages become 918x1188 and 300x150, with 4 bytes per pixel, so
        // 918*1188*4=4362336; a null page list renders both pages and then reports null to onDone.
        new TaskRunner(job, pdf, null, 1.5, 12).run();
        // The index list [1] renders only the second page and then reports null.
        new TaskRunner(job, pdf, new ArrayList<>(List.of(1)), 1.5, 12).run();
        // The index 2 is past the last page, so onDone gets "Invalid page index".
        new TaskRunner(job, pdf, new ArrayList<>(List.of(2)), 1.5, 12).run();
        // Rendering leaves no files behind in the cache directory.
        assertEquals(0, ctx.getCacheDir().list().length);
        new TaskRunner(job, "junk".getBytes(), null, 1.5, 12).run();
        // Idling runs any posted callbacks before the full sequence, ending with the error for the
        // bytes that are not a PDF, is checked.
        idle();
        assertEquals(Arrays.asList("918x1188:4362336", "300x150:180000", null, "300x150:180000", null, "Invalid page index", "file not in PDF format or corrupted"), log);
    }
}
