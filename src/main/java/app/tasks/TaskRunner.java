/*
 * Runs one of many small, unrelated jobs on whatever thread executes it. The integer kind, fixed
 * at construction, selects a branch in run, and that branch casts payload and argument to the
 * types it expects. The jobs include playback message delivery and timeline updates, audio track
 * release, subscription binding, analytics events, App Check token load and save in
 * SharedPreferences, provider registration, thread-priority and bounded-executor wrappers, and
 * future completion. Several are Firestore client steps: clearing persistence, handling a user
 * change, waiting for pending writes and configuring indexes. Instances hold no mutable state,
 * though some branches change static state such as the shared audio executor count.
 */
package app.tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsCollector;
import app.analytics.ErrorEvent;
import app.analytics.EventTime;
import app.analytics.StringEvent;
import app.appcheck.Store;
import app.appcheck.StoredToken;
import app.appcheck.TokenChanged;
import app.appcheck.TokenStorage;
import app.assertion.Utils;
import app.audio.Completer;
import app.audio.ExecutorHolder;
import app.auth.Credential;
import app.bus.Listener;
import app.collect.KeySet;
import app.collection.ChangeEvent;
import app.concurrent.BoundedExecutor;
import app.concurrent.PrioritizedTask;
import app.concurrent.ResultFuture;
import app.config.InternalProvider;
import app.core.StopObserverFragment;
import app.core.StopObserverSupportFragment;
import app.core.SyncEngine;
import app.enums.Ordinals;
import app.events.Key;
import app.firestore.FirestoreErrorCode;
import app.firestore.FirestoreException;
import app.firestore.QueryListener;
import app.firestore.Snapshot;
import app.function.Consumer;
import app.future.ResolvableFuture;
import app.inject.Collector;
import app.inject.Deferred;
import app.inject.Lazy;
import app.loader.Source;
import app.local.ConfigureIndexesTask;
import app.local.LocalStore;
import app.local.PersistenceCleaner;
import app.local.StartTask;
import app.logging.TagLogger;
import app.logs.Logger;
import app.media.Player;
import app.model.Keys;
import app.mutation.Batch;
import app.mutation.Mutation;
import app.net.Logging;
import app.net.TransportContext;
import app.net.TransportImpl;
import app.net.TransportRuntime;
import app.parse.EnumParser;
import app.provider.Callback;
import app.provider.Value;
import app.remote.RemoteStore;
import app.report.ForcedSender;
import app.result.Result;
import app.session.Subscription;
import app.session.SubscriptionSource;
import app.source.Playback;
import app.sync.Releasable;
import app.text.Strings;
import app.timeline.FixedTimeline;
import app.timeline.Timeline;
import app.token.AppCheckResult;
import level.Priority;
import app.util.LogUtil;
import app.util.Session;
import app.video.Info;
import app.video.Reporter;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-purpose {@link Runnable} whose work is chosen by {@link #kind};
 * {@link #payload} and {@link #argument} hold the objects that work acts on.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and any other value goes to
     * the default branch, which treats payload as a LocalStore.
     */
    public final int kind;
    /**
     * Primary target of the job. Each branch casts it to the type it needs, for example a Player
     * for kind 1 or an AudioTrack for kind 2.
     */
    public final Object payload;
    /**
     * Secondary input for the job, such as a message, URI, token or completion source. Its
     * required type also depends on kind.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a mismatch between kind and the object
     * types only shows up as a ClassCastException when run casts them.
     */
    public TaskRunner(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case returns directly, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                Message message = (Message) argument;
                try {
                    PlaybackHandler.deliver(message);
                } catch (ExoPlaybackException e) {
                    // Delivery failures are logged and rethrown unchecked, because run cannot
                    // throw a checked exception. The RuntimeException then propagates to the
                    // thread executing this task.
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                return;
            }
            case 1:
                ((Player) payload).onMessage((String) argument);
                return;
            case 2:
                // Flushes and releases the track, then signals the waiter and decrements the
                // shared executor user count; see releaseTrack.
                releaseTrack();
                return;
            case 3: {
                Subscription sub = (Subscription) payload;
                Event event = (Event) argument;
                // The owner supplies the looper and the handle factory, and an owner state of 0
                // fails the check below.
                SubscriptionSource bound = sub.owner;
                // Only bind a handle while the owner is active and the subscription is still open.
                if (bound.state != 0 && !sub.closed) {
                    Looper receiver = bound.domain;
                    // The handle is created on the owner's looper before the subscription is added
                    // to the owner's states. Anything iterating states therefore sees a
                    // subscription that already has its handle.
                    sub.handle = bound.createHandle(receiver, sub.key, event, false);
                    bound.states.add(sub);
                }
                return;
            }
            case 4: {
                Playback holder = (Playback) payload;
                Timeline pristineTimeline = (Timeline) argument;
                // When useMethod is set, a FixedTimeline built with the sentinel duration replaces
                // the incoming timeline; otherwise the incoming timeline is stored as given. The
                // duration and seekability below are still read from the incoming timeline, not
                // from the stored one.
                holder.timeline = holder.useMethod == null
                        ? pristineTimeline
                        : new FixedTimeline(-9223372036854775807L);
                holder.dispatchQuality = pristineTimeline.durationUs();
                // standBy is true only for a non-live source whose duration equals the same
                // sentinel used above. For example, isLive false with that duration gives standBy
                // true and disabled 7, while any other duration gives false and 1.
                holder.standBy = !holder.isLive
                        && pristineTimeline.durationUs() == -9223372036854775807L;
                holder.disabled = holder.standBy ? 7 : 1;
                holder.notifier.update(holder.dispatchQuality,
                        pristineTimeline.isSeekable(), holder.standBy);
                // refresh runs only when it is not suppressed, but the notifier update above
                // happens either way.
                if (!holder.refreshSuppressed) {
                    holder.refresh();
                }
                return;
            }
            case 5: {
                Source source = (Source) payload;
                Uri uri = (Uri) argument;
                // The pending flag is cleared before load is called, so the source no longer
                // reports a queued load once this task has begun.
                source.loadPending = false;
                source.load(uri);
                return;
            }
            case 6: {
                Session s = (Session) payload;
                ((Consumer) argument).accept(s.snapshot());
                return;
            }
            case 7: {
                Reporter reporter = (Reporter) payload;
                String value = (String) argument;
                // The collector is reached through the reporter's house, which must be a
                // ComponentListener. The string is sent as event 1019, stamped with the
                // collector's current event time.
                AnalyticsCollector collector =
                        (AnalyticsCollector) ((ComponentListener) reporter.house).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1019, new StringEvent(eventTime, value, 0));
                return;
            }
            case 8: {
                Reporter reporter = (Reporter) payload;
                Info info = (Info) argument;
                PlayerImpl player = ((ComponentListener) reporter.house).player;
                // Wraps the info with code 3 and queues it on the player's listener set under
                // event 25.
                ListenerEvent listenerEvent = new ListenerEvent(info, 3);
                player.listeners.queueEvent(25, listenerEvent);
                return;
            }
            case 9: {
                Reporter reporter = (Reporter) payload;
                Exception error = (Exception) argument;
                // Follows the same path as kind 7, but the exception is wrapped in an ErrorEvent
                // and sent as event 1030.
                AnalyticsCollector collector =
                        (AnalyticsCollector) ((ComponentListener) reporter.house).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1030, new ErrorEvent(eventTime, error, 0));
                return;
            }
            case 10: {
                Store handle = (Store) payload;
                TaskCompletionSource<Void> completionSource = (TaskCompletionSource<Void>) argument;
                TagLogger logger = TokenStorage.logger;
                // Both values come from the same lazily supplied preferences. A token is restored
                // only when both the type and the token string are present.
                Lazy preferences = handle.storage.preferences;
                String tokenType = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String tokenValue = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                StoredToken token = null;
                if (tokenType != null && tokenValue != null) {
                    try {
                        // The stored type name is parsed to an enum and mapped to its ordinal.
                        // Ordinal 0 is decoded as JSON with fromJson, and ordinal 1 as a raw token
                        // with fromToken.
                        int type = Ordinals.of(EnumParser.parseTokenType(tokenType));
                        if (type == 0) {
                            token = StoredToken.fromJson(tokenValue);
                        } else if (type == 1) {
                            token = StoredToken.fromToken(tokenValue);
                        } else {
                            Log.e(logger.tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        // An unparseable type name is logged and both keys are removed, so the bad
                        // entry is not read again on the next load.
                        String message = Strings.builder("Failed to parse TokenType of stored token  with type [",
                                tokenType, "] with exception: ").append(e.getMessage()).toString();
                        Log.e(logger.tag, message, null);
                        ((SharedPreferences) preferences.get()).edit()
                                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A missing or unreadable token leaves any token already cached in the store
                // unchanged.
                if (token != null) {
                    handle.cachedToken = token;
                }
                // The completion source is resolved on both the normal and the parse-failure
                // paths, so callers awaiting the load are released whether or not a token was
                // found.
                completionSource.setResult(null);
                return;
            }
            case 11: {
                Store handle = (Store) payload;
                AppCheckResult result = (AppCheckResult) argument;
                TokenStorage storage = handle.storage;
                // A StoredToken result is written as JSON with token, receivedAt and expiresIn and
                // labelled DEFAULT_APP_CHECK_TOKEN. Any other result stores only its token string,
                // labelled UNKNOWN_APP_CHECK_TOKEN. These two forms match the two decoders in kind
                // 10.
                boolean isStoredToken = result instanceof StoredToken;
                Lazy preferences = storage.preferences;
                SharedPreferences.Editor editor;
                String tokenType;
                if (isStoredToken) {
                    SharedPreferences.Editor edit = ((SharedPreferences) preferences.get()).edit();
                    StoredToken token = (StoredToken) result;
                    String serialized = null;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("token", token.token);
                        object.put("receivedAt", token.receivedAt);
                        object.put("expiresIn", token.expiresIn);
                        serialized = object.toString();
                    } catch (JSONException e) {
                        Log.e("ua.a", "Could not serialize token: " + e.getMessage());
                    }
                    editor = edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized);
                    tokenType = "DEFAULT_APP_CHECK_TOKEN";
                } else {
                    editor = ((SharedPreferences) preferences.get()).edit()
                            .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", result.token);
                    tokenType = "UNKNOWN_APP_CHECK_TOKEN";
                }
                // The type is put on the same editor as the token, so a single apply writes both
                // keys together.
                editor.putString("com.google.firebase.appcheck.TOKEN_TYPE", tokenType).apply();
                return;
            }
            case 12:
                // Publishes a value to a deferred scope once; see deliverProvided.
                deliverProvided();
                return;
            case 13: {
                Collector provider = (Collector) payload;
                Value value = (Value) argument;
                // Until the primary set exists, the provider itself is queued; afterwards its value is added.
                Object item = value;
                // Locking the collector keeps the null check on primary and the add together, so
                // code that also locks it cannot set primary between them.
                synchronized (provider) {
                    Set trapSet;
                    if (provider.primary == null) {
                        trapSet = provider.registry;
                    } else {
                        trapSet = provider.primary;
                        // Once primary exists, the provider is resolved immediately and its value,
                        // not the provider, is added.
                        item = value.get();
                    }
                    trapSet.add(item);
                }
                return;
            }
            case 14: {
                // Only the entry's key is used. Its component decides whether a messaging sync is
                // started.
                Key key = (Key) ((Map.Entry) payload).getKey();
                InternalProvider internal = key.component;
                if (internal.isEnabled()) {
                    ((FirebaseMessaging) internal.messaging).startSyncIfNecessary();
                }
                return;
            }
            case 15: {
                PrioritizedTask prioWorker = (PrioritizedTask) payload;
                Runnable runnable = (Runnable) argument;
                // The priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs. They are not restored afterwards, so they remain in
                // effect for later work on that thread.
                android.os.Process.setThreadPriority(prioWorker.priority);
                StrictMode.ThreadPolicy policy = prioWorker.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 16: {
                Callable computation = (Callable) payload;
                Completer completer = (Completer) argument;
                try {
                    // A null result is replaced by a shared marker. Storing null would leave the
                    // future looking unset, since compareAndSetValue expects null as the unset
                    // state.
                    Object result = computation.call();
                    ResultFuture future = (ResultFuture) completer.future;
                    Object value = result == null ? ResolvableFuture.nullValue : result;
                    // Only the first completion takes effect. If the future already holds a value,
                    // this result is dropped and complete is not called.
                    if (ResolvableFuture.atomicHelper.compareAndSetValue(future, null, value)) {
                        ResolvableFuture.complete(future);
                    }
                } catch (Exception e) {
                    // Any exception from the computation or from completing the future goes to the
                    // completer instead of escaping the task.
                    completer.cancelAll(e);
                }
                return;
            }
            case 17: {
                BoundedExecutor bounded = (BoundedExecutor) payload;
                Runnable command = (Runnable) argument;
                Semaphore permits = bounded.permits;
                try {
                    // The permit is released and the next queued command drained even if the
                    // command throws. Without this, a failing command would keep its permit for
                    // good.
                    command.run();
                } finally {
                    permits.release();
                    bounded.drain();
                }
                return;
            }
            case 18: {
                ForcedSender sender = (ForcedSender) payload;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    TransportImpl transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        // Schedules the transport's context, raised to highest priority, on the
                        // runtime scheduler.
                        TransportContext context = transport.context.withPriority(priority);
                        TransportRuntime.getInstance().scheduler.schedule(context, 1);
                    } else {
                        String tag = Logging.tag("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException e) {
                    // A failed send is ignored; the latch is released either way.
                }
                // The latch is counted down after the try block, so a thread waiting on it is
                // released both after success and after an SQLException.
                latch.countDown();
                return;
            }
            case 19:
                ((Listener) payload).onEvent(((TokenChanged) argument).token);
                return;
            case 20:
                ((Listener) payload).onEvent(((ChangeEvent) argument).value);
                return;
            case 21: {
                TaskCompletionSource<Result> tcs = (TaskCompletionSource<Result>) payload;
                Result result = (Result) argument;
                // trySetResult returns false instead of throwing when the task is already
                // complete, so a duplicate delivery is ignored.
                tcs.trySetResult(result);
                return;
            }
            case 22: {
                FirebaseFirestore firestore = (FirebaseFirestore) payload;
                TaskCompletionSource<Void> source = (TaskCompletionSource<Void>) argument;
                try {
                    // Clearing is refused while a client exists whose async queue executor is not
                    // shutting down. With no client, or with one that is shutting down, the files
                    // are cleared.
                    if (firestore.client != null
                            && !firestore.client.asyncQueue.executor.isShuttingDown()) {
                        throw new FirestoreException(
                                "Persistence cannot be cleared while the firestore instance is running.",
                                FirestoreErrorCode.FAILED_PRECONDITION);
                    }
                    PersistenceCleaner.clear(firestore.context, firestore.databaseId, firestore.persistenceKey);
                    source.setResult(null);
                } catch (FirestoreException error) {
                    // Only FirestoreException becomes a task failure; other errors from clear
                    // escape run.
                    source.setException(error);
                }
                return;
            }
            case 23: {
                QueryListener listener = (QueryListener) payload;
                Snapshot snapshot = (Snapshot) argument;
                // Forwards the snapshot to the listener handler's sink as a success.
                listener.handler.sink.success(snapshot);
                return;
            }
            case 24: {
                Activity activity = (Activity) payload;
                Runnable task = (Runnable) argument;
                // Reuses the headless observer fragment found by tag. If it is absent or being
                // removed, a fresh one is added.
                StopObserverFragment cached = Utils.cast(StopObserverFragment.class,
                        activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"),
                        "FirestoreOnStopObserverFragment");
                if (cached == null || cached.isRemoving()) {
                    cached = new StopObserverFragment();
                    activity.getFragmentManager().beginTransaction().add(cached, "FirestoreOnStopObserverFragment")
                            .commitAllowingStateLoss();
                    // Running pending transactions right away attaches the new fragment now, so a
                    // later lookup by tag finds it.
                    activity.getFragmentManager().executePendingTransactions();
                }
                cached.callbacks.register(task);
                return;
            }
            case 25: {
                FragmentActivity activity = (FragmentActivity) payload;
                Runnable task = (Runnable) argument;
                StopObserverSupportFragment cached = Utils.cast(
                        StopObserverSupportFragment.class,
                        activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"),
                        "FirestoreOnStopObserverSupportFragment");
                if (cached == null || cached.isRemoving()) {
                    cached = new StopObserverSupportFragment();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // Support-library variant of kind 24. The add is built directly as a
                    // BackStackRecord and committed with state loss allowed. Pending and postponed
                    // actions are then forced to run.
                    BackStackRecord transaction = new BackStackRecord(fm);
                    transaction.doAddOp(0, cached, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.commitInternal(true);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    manager.execPendingActions(true);
                    manager.forcePostponedTransactions();
                }
                cached.callbacks.register(task);
                return;
            }
            case 26: {
                Client client = (Client) payload;
                Credential user = (Credential) argument;
                // Checks that the engine already exists; the message is used if it does not.
                Utils.setup("SyncEngine not yet initialized", client.engine != null);
                Logger.log(1, "FirestoreClient",
                        "Credential changed. Current user: %s",
                        user.user);
                SyncEngine engine = (SyncEngine) client.engine;
                // userChanged is computed before the field is overwritten. When it is true, every
                // pending-write waiter fails with CANCELLED and the map is cleared.
                boolean userChanged = !engine.userName.equals(user);
                engine.userName = user;
                if (userChanged) {
                    HashMap<Integer, List<TaskCompletionSource<Void>>> pendingWrites =
                            engine.pendingWrites;
                    for (Map.Entry<Integer, List<TaskCompletionSource<Void>>> entry :
                            pendingWrites.entrySet()) {
                        List<TaskCompletionSource<Void>> tasks = entry.getValue();
                        for (TaskCompletionSource<Void> task : tasks) {
                            task.setException(
                                    new FirestoreException(
                                            "'waitForPendingWrites' task is cancelled due to User change.",
                                            FirestoreErrorCode.CANCELLED));
                        }
                    }
                    pendingWrites.clear();
                    LocalStore localStore = engine.localStore;
                    // The batch list is read before and after the user switch. removedBatches
                    // therefore holds the old user's queued mutations and addedBatches the new
                    // user's.
                    List removedBatches = localStore.mutationQueue.allBatches();
                    localStore.setUser(user);
                    StartTask start = new StartTask(localStore, 0);
                    // The index manager is started before the mutation queue, and both run through
                    // persistence before addedBatches is read.
                    localStore.persistence.runTask("Start IndexManager", start);
                    StartTask local = new StartTask(localStore, 1);
                    localStore.persistence.runTask("Start MutationQueue", local);
                    List addedBatches = localStore.mutationQueue.allBatches();
                    KeySet affectedDocumentIds = Keys.empty;
                    // Collect the keys touched by the batches of both the previous and the new user.
                    for (List batches : Arrays.asList(new List[]{removedBatches, addedBatches})) {
                        for (Object batch : batches) {
                            for (Mutation mutation : ((Batch) batch).mutations) {
                                // insert returns a set, and the result is reassigned to the
                                // variable each time. For example, a batch on a and b before the
                                // switch and one on c after it yield a, b and c.
                                affectedDocumentIds = affectedDocumentIds.insert(mutation.key);
                            }
                        }
                    }
                    // Documents for all affected keys are re-read under the new user and emitted
                    // with no error.
                    engine.emit(localStore.localDocuments.getDocuments(affectedDocumentIds), null);
                }
                RemoteStore remoteStore = engine.remoteStore;
                // Streams restart only when the flag is set. The flag is cleared first; then the
                // streams are stopped, the network state is updated, and both streams and the
                // network are started again.
                if (remoteStore.restarting) {
                    Logger.log(1, "RemoteStore",
                            "Restarting streams for new credential.");
                    remoteStore.restarting = false;
                    remoteStore.stopStreams();
                    remoteStore.networkState.update(1);
                    remoteStore.writeStream.start();
                    remoteStore.watchStream.start();
                    remoteStore.startNetwork();
                }
                return;
            }
            case 27: {
                Client client = (Client) payload;
                TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>) argument;
                SyncEngine engine = (SyncEngine) client.engine;
                if (!engine.remoteStore.restarting) {
                    Logger.log(1, "g0",
                            "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                // A result of -1 means nothing is pending. Any other value is the id under which
                // the waiter is filed in pendingWrites.
                int nextBatchId = engine.localStore.mutationQueue.nextBatchId();
                if (nextBatchId == -1) {
                    // Trigger the callback right away if there is no pending
                    // writes at the moment.
                    taskCompletionSource.setResult(null);
                } else {
                    HashMap<Integer, List<TaskCompletionSource<Void>>> pendingWrites =
                            engine.pendingWrites;
                    // The list for an id is created on first use, so several waiters on the same
                    // batch id share one list.
                    if (!pendingWrites.containsKey(nextBatchId)) {
                        ArrayList<TaskCompletionSource<Void>> newTasks = new ArrayList<>();
                        pendingWrites.put(nextBatchId, newTasks);
                    }
                    List<TaskCompletionSource<Void>> tasks = pendingWrites.get(nextBatchId);
                    tasks.add(taskCompletionSource);
                }
                return;
            }
            case 28: {
                Client client = (Client) payload;
                List mergedIndexes = (List) argument;
                LocalStore localStore = (LocalStore) client.localStore;
                // The merged indexes are applied by a task run through the local store's
                // persistence under the label "Configure indexes".
                ConfigureIndexesTask runnable = new ConfigureIndexesTask(localStore, mergedIndexes, 1);
                localStore.persistence.runTask("Configure indexes", runnable);
                return;
            }
            default: {
                LocalStore localStore = (LocalStore) payload;
                ByteString streamToken = (ByteString) argument;
                // Any kind not matched above, including negative values, stores the stream token
                // on the mutation queue.
                localStore.mutationQueue.setLastStreamToken(streamToken);
                return;
            }
        }
    }

    /**
     * Flushes and releases the track. The finally block signals the releasable and decrements the
     * shared user count even if flush or release throws. The count changes under the holder's
     * lock, and the caller that brings it to zero shuts down the shared executor and clears it.
     * For example, with two users the first release leaves 1 and the executor keeps running; the
     * second reaches 0 and shuts it down.
     */
    private final void releaseTrack() {
        AudioTrack track = (AudioTrack) payload;
        Releasable releasable = (Releasable) argument;
        try {
            track.flush();
            track.release();
        } finally {
            releasable.signal();
            synchronized (ExecutorHolder.motif) {
                if (--ExecutorHolder.users == 0) {
                    ExecutorHolder.useMethod.shutdown();
                    ExecutorHolder.useMethod = null;
                }
            }
        }
    }

    /**
     * Publishes the value once; a second call throws IllegalStateException because active is no
     * longer UNSET. The pending callback is taken and cleared, and the value is set, under the
     * scope's lock. The callback is then invoked outside that lock, so it does not run while this
     * thread holds the scope's monitor.
     */
    private final void deliverProvided() {
        Deferred childScope = (Deferred) payload;
        Value value = (Value) argument;
        if (childScope.active != Deferred.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Callback callback;
        synchronized (childScope) {
            callback = childScope.pending;
            childScope.pending = null;
            childScope.active = value;
        }
        callback.accept(value);
    }
}
