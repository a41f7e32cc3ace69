/*
 * Drives TaskRunner, which takes an integer kind, a payload and an argument and, in run(),
 * dispatches to one small behaviour per kind. Each test builds the objects one kind needs and
 * checks the side effects; kinds 0 to 28 are covered, and 99 and -1 both reach the default that
 * stores a stream token. The got list collects callback output. The alice/bob LocalStore,
 * SyncEngine and Client fields feed the Firestore kinds 26 to 28.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import app.analytics.*;
import app.appcheck.*;
import app.audio.*;
import app.auth.Credential;
import app.bus.Listener;
import app.collection.ChangeEvent;
import app.concurrent.*;
import app.config.InternalProvider;
import app.core.*;
import app.events.Key;
import app.firestore.*;
import app.inject.*;
import app.loader.Source;
import app.local.*;
import app.media.Player;
import app.mutation.*;
import app.net.*;
import app.provider.Value;
import app.remote.RemoteStore;
import app.report.ForcedSender;
import app.result.Result;
import app.session.*;
import app.source.Playback;
import app.sync.Releasable;
import app.timeline.*;
import app.util.Session;
import app.video.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.protobuf.ByteString;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import level.Priority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * Preference keys under which kinds 10 and 11 keep the token type and the token body.
     */
    static final String TYPE = "com.google.firebase.appcheck.TOKEN_TYPE";
    static final String TOKEN = "com.google.firebase.appcheck.APP_CHECK_TOKEN";
    /**
     * Kind 11 must write exactly this string, field order included, because kind11SavesToken
     * compares it verbatim.
     */
    static final String JSON = "{\"token\":\"abc\",\"receivedAt\":1000,\"expiresIn\":3600000}";
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * A fresh TaskRunner per call, so state carries over only through the payload and argument
     * objects.
     */
    static void run(int kind, Object payload, Object argument) {
        new TaskRunner(kind, payload, argument).run();
    }

    @Test
    public void kind0DeliversMessage() {
        // Kind 0 takes the Message as its argument with a null payload and calls the handler with
        // type 7 and payload "hello".
        Message m = new Message((type, p) -> got.add(type + ":" + p), 7, "hello");
        run(0, null, m);
        assertEquals(List.of("7:hello"), got);
        ExoPlaybackException boom = new ExoPlaybackException("boom");
        Message bad = new Message((type, p) -> { throw boom; }, 7, null);
        // A handler exception is logged under ExoPlayerImplInternal and rethrown wrapped in a
        // RuntimeException with the original as cause. Both messages end up marked processed.
        RuntimeException e = assertThrows(RuntimeException.class, () -> run(0, null, bad));
        assertSame(boom, e.getCause());
        assertSame(boom, ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).throwable);
        assertTrue(m.processed && bad.processed);
    }

    @Test
    public void kind1HandsTextToPlayer() {
        // Kind 1 hands the argument string to the Player payload.
        run(1, (Player) got::add, "hi");
        assertEquals(List.of("hi"), got);
    }

    @Test
    public void kind2ReleasesTrackAndExecutorUser() {
        var ex = Executors.newSingleThreadExecutor();
        // Kind 2 releases the AudioTrack, reopens the Releasable and decrements
        // ExecutorHolder.users. The loop runs users 2 and then 1, so shutdown is checked both
        // before and at zero.
        ExecutorHolder.useMethod = ex;
        for (int users = 2; users > 0; users--) {
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
            Releasable r = new Releasable();
            ExecutorHolder.users = users;
            run(2, track, r);
            // Released tracks report STATE_UNINITIALIZED.
            assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
            assertTrue(r.open);
            assertEquals(users - 1, ExecutorHolder.users);
            // users 2 drops to 1 and the executor keeps running; users 1 drops to 0, and the
            // executor shuts down and useMethod is cleared.
            assertEquals(users == 1, ex.isShutdown());
        }
        assertNull(ExecutorHolder.useMethod);
    }

    @Test
    public void kind3BindsHandleOnlyWhileActive() {
        Subscription sub = new Subscription();
        sub.owner = new SubscriptionSource();
        sub.owner.domain = Looper.getMainLooper();
        sub.key = "k";
        Event event = new Event();
        // With owner.state left at its default, kind 3 creates no handle and registers nothing.
        run(3, sub, event);
        assertNull(sub.handle);
        assertTrue(sub.owner.states.isEmpty());
        sub.owner.state = 1;
        // With state 1, the handle is built on the owner's domain looper with the event and key,
        // and the subscription joins owner.states.
        run(3, sub, event);
        assertSame(Looper.getMainLooper(), sub.handle.looper);
        assertSame(event, sub.handle.event);
        assertEquals("k", sub.handle.key);
        assertEquals(Set.of(sub), sub.owner.states);
    }

    /**
     * A seekable timeline of the given duration, used as kind 4's argument.
     */
    static Timeline timeline(long duration) {
        return new Timeline() {
            public long durationUs() { return duration; }
            public boolean isSeekable() { return true; }
        };
    }

    @Test
    public void kind4AppliesTimeline() {
        Playback p = new Playback() {
            public void refresh() { got.add("refresh"); }
        };
        p.notifier = (d, seekable, live) -> got.add(d + "," + seekable + "," + live);
        p.useMethod = new Object();
        // With useMethod set, p.timeline reports -9223372036854775807 rather than the given
        // duration. The 10,000,000 goes into dispatchQuality, standBy is false, disabled is 1, and
        // the notifier gets "10000000,true,false".
        run(4, p, timeline(10_000_000));
        assertEquals(-9223372036854775807L, p.timeline.durationUs());
        assertEquals("10000000 false 1", p.dispatchQuality + " " + p.standBy + " " + p.disabled);
        p.useMethod = null;
        // On the second pass useMethod is null, so the given timeline is stored as is, standBy
        // becomes true, disabled becomes 7, and the notifier's third value is true. "refresh" is
        // logged once, between the two notifier calls.
        p.refreshSuppressed = true;
        Timeline unset = timeline(-9223372036854775807L);
        run(4, p, unset);
        assertSame(unset, p.timeline);
        assertEquals("true 7", p.standBy + " " + p.disabled);
        assertEquals(List.of("10000000,true,false", "refresh", "-9223372036854775807,true,true"), got);
    }

    @Test
    public void kind5StartsPendingLoad() {
        Source s = new Source() {
            // Records the URI and the loadPending flag as seen from inside load.
            public void load(Uri uri) { got.add(uri + " " + loadPending); }
        };
        s.loadPending = true;
        run(5, s, Uri.parse("https://example.com/a"));
        // "false" shows that kind 5 clears loadPending before calling load.
        assertEquals(List.of("https://example.com/a false"), got);
    }

    @Test
    public void kind6HandsSessionSnapshot() {
        Session s = new Session();
        s.values.put("a", 1);
        run(6, s, (app.function.Consumer) got::add);
        // The later put does not reach the consumer, so kind 6 hands over a snapshot of values and
        // not the live map.
        s.values.put("a", 2);
        assertEquals(List.of(Map.of("a", 1)), got);
    }

    /**
     * Builds the Reporter → ComponentListener → PlayerImpl → AnalyticsCollector chain that kinds
     * 7, 8 and 9 walk.
     */
    Reporter reporter(AnalyticsCollector collector) {
        ComponentListener house = new ComponentListener();
        house.player = new PlayerImpl();
        house.player.analyticsCollector = collector;
        Reporter r = new Reporter();
        r.house = house;
        return r;
    }

    @Test
    public void kinds7And9ReportToAnalytics() {
        AnalyticsCollector c = new AnalyticsCollector();
        c.listeners.add(got::add);
        Exception codec = new Exception("codec");
        run(7, reporter(c), "dec");
        // Kind 7 sends a StringEvent and kind 9 an ErrorEvent, both of kind 0. The collector
        // caches each event's time, under 1019 for the string and 1030 for the error.
        run(9, reporter(c), codec);
        var s = (StringEvent) got.get(0);
        var e = (ErrorEvent) got.get(1);
        assertEquals("dec 0 0", s.value + " " + s.kind + " " + e.kind);
        assertSame(codec, e.error);
        assertSame(s.eventTime, c.eventTimes.get(1019));
        assertSame(e.eventTime, c.eventTimes.get(1030));
    }

    @Test
    public void kind8QueuesVideoInfo() {
        // Kind 8 needs no collector. It queues one [25, ListenerEvent] entry on player.listeners;
        // the event has kind 3 and carries the given info.
        Reporter r = reporter(null);
        Info info = new Info();
        run(8, r, info);
        List<Object[]> queued = ((ComponentListener) r.house).player.listeners.queued;
        ListenerEvent e = (ListenerEvent) queued.get(0)[1];
        assertEquals("1 25 3", queued.size() + " " + queued.get(0)[0] + " " + e.kind);
        assertSame(info, e.info);
    }

    /**
     * The TokenStorage reads the given preferences through a supplier, so each Store sees the
     * current contents.
     */
    Store store(SharedPreferences prefs) {
        Store s = new Store();
        s.storage = new TokenStorage();
        s.storage.preferences = () -> prefs;
        return s;
    }

    /**
     * Runs kind 10 and returns the restored token, or null. On every call the helper asserts that
     * the task succeeded with a null result.
     */
    StoredToken restore(SharedPreferences prefs) {
        Store s = store(prefs);
        var tcs = new TaskCompletionSource<Void>();
        run(10, s, tcs);
        assertTrue(tcs.getTask().isSuccessful());
        assertNull(tcs.getTask().getResult());
        return s.cachedToken;
    }

    @Test
    public void kind10RestoresToken() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        prefs.edit().putString(TYPE, "DEFAULT_APP_CHECK_TOKEN").putString(TOKEN, JSON).commit();
        StoredToken t = restore(prefs);
        assertEquals("abc 1000 3600000", t.token + " " + t.receivedAt + " " + t.expiresIn);
        // With the unknown type, the stored string becomes the token as is, with no JSON parsing.
        prefs.edit().putString(TYPE, "UNKNOWN_APP_CHECK_TOKEN").putString(TOKEN, "raw").commit();
        assertEquals("raw", restore(prefs).token);
        // An unrecognised type logs the enum failure under TokenStorage and yields no token. The
        // empty prefs afterwards show the stored entries are removed.
        prefs.edit().putString(TYPE, "BOGUS").commit();
        assertNull(restore(prefs));
        assertEquals("Failed to parse TokenType of stored token  with type [BOGUS] with exception: "
                + "No enum constant app.parse.EnumParser.TokenType.BOGUS", ShadowLog.getLogsForTag("TokenStorage").get(0).msg);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void kind11SavesToken() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("s", 0);
        // A StoredToken is saved under the default type in the JSON shape above, and restoring it
        // gives back expiresIn 3600000.
        run(11, store(prefs), new StoredToken("abc", 1000, 3600000));
        assertEquals("DEFAULT_APP_CHECK_TOKEN", prefs.getString(TYPE, null));
        assertEquals(JSON, prefs.getString(TOKEN, null));
        assertEquals(3600000, restore(prefs).expiresIn);
        // Any other AppCheckResult is saved as its raw token.
        var other = new app.token.AppCheckResult() { };
        other.token = "raw";
        run(11, store(prefs), other);
        assertEquals("UNKNOWN_APP_CHECK_TOKEN", prefs.getString(TYPE, null));
        assertEquals("raw", restore(prefs).token);
    }

    @Test
    public void kind12ProvidesOnce() {
        Deferred d = new Deferred();
        // pending receives the provided value and is then cleared.
        d.pending = got::add;
        Value v = () -> "v";
        run(12, d, v);
        assertEquals(List.of(v), got);
        assertNull(d.pending);
        assertEquals("provide() can be called only once.",
                assertThrows(IllegalStateException.class, () -> run(12, d, (Value) () -> "w")).getMessage());
        assertSame(v, d.active);
    }

    @Test
    public void kind13AddsToLazySet() {
        Collector c = new Collector();
        Value v = () -> "z";
        // While primary is null, kind 13 adds the value itself to registry. Once primary is a set,
        // it adds the value's result "z" there and leaves registry unchanged.
        run(13, c, v);
        assertEquals(Set.of(v), c.registry);
        c.primary = new HashSet();
        run(13, c, v);
        assertEquals(Set.of("z"), c.primary);
        assertEquals(Set.of(v), c.registry);
    }

    @Test
    public void kind14StartsSyncWhenEnabled() {
        Key key = new Key();
        key.component = new InternalProvider();
        FirebaseMessaging messaging = new FirebaseMessaging();
        key.component.messaging = messaging;
        Map.Entry<Key, String> entry = Map.entry(key, "x");
        // Kind 14 reads the entry's key. With autoInit false, sync stays off; with it true, the
        // messaging sync starts.
        run(14, entry, null);
        assertFalse(messaging.syncRunning);
        key.component.autoInit = true;
        run(14, entry, null);
        assertTrue(messaging.syncRunning);
    }

    /**
     * Runs kind 15 on a new thread so that the priority and StrictMode policy it sets do not stick
     * to the test thread. The runnable records both as seen while it runs.
     */
    String onThread(StrictMode.ThreadPolicy policy) throws Exception {
        Thread t = new Thread(new TaskRunner(15, new PrioritizedTask(10, policy), (Runnable) () ->
                got.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy())));
        t.start();
        t.join();
        return (String) got.remove(0);
    }

    @Test
    public void kind15RunsAtPriorityAndPolicy() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        assertEquals("10 " + policy, onThread(policy));
        // With a null policy, the task sees LAX.
        assertEquals("10 " + StrictMode.ThreadPolicy.LAX, onThread(null));
    }

    @Test
    public void kind16CompletesFuture() throws Exception {
        Completer c = new Completer();
        // The second completion does not replace the first: the future still yields "x".
        run(16, (Callable) () -> "x", c);
        run(16, (Callable) () -> "y", c);
        Future f = (Future) c.future;
        assertEquals("x", f.get());
        c = new Completer();
        // A null result completes normally with null. A thrown exception completes the future
        // exceptionally, and get surfaces it as the ExecutionException's cause.
        run(16, (Callable) () -> null, c);
        assertNull(((Future) c.future).get());
        IOException boom = new IOException("boom");
        Completer failing = new Completer();
        run(16, (Callable) () -> { throw boom; }, failing);
        assertSame(boom, assertThrows(ExecutionException.class, ((Future) failing.future)::get).getCause());
    }

    @Test
    public void kind17RunsBoundedCommand() {
        // With one permit and a same-thread executor, the command runs at once. When it throws,
        // the exception reaches the caller, yet the permit is returned and the queue is left
        // empty.
        BoundedExecutor b = new BoundedExecutor(1, Runnable::run);
        b.execute(() -> got.add("ran"));
        assertEquals(List.of("ran"), got);
        assertThrows(IllegalStateException.class, () -> b.execute(() -> { throw new IllegalStateException(); }));
        assertEquals(1, b.permits.availablePermits());
        assertTrue(b.queue.isEmpty());
    }

    @Test
    public void kind18ForcesUploadAndReleasesWaiter() {
        // The scheduler belongs to the runtime singleton, so its size is read first and only
        // entries added here are checked.
        List<Object[]> scheduled = TransportRuntime.getInstance().scheduler.scheduled;
        int before = scheduled.size();
        ForcedSender sender = new ForcedSender();
        sender.transport = new TransportImpl(new TransportContext("cct", null, Priority.DEFAULT));
        CountDownLatch latch = new CountDownLatch(1);
        run(18, sender, latch);
        // Kind 18 schedules the transport's context raised to HIGHEST, paired with 1, and then
        // releases the latch.
        assertArrayEquals(new Object[]{new TransportContext("cct", null, Priority.HIGHEST), 1}, scheduled.get(before));
        CountDownLatch latch2 = new CountDownLatch(1);
        // A ForcedSender with no TransportImpl only logs a warning and schedules nothing, yet its
        // latch is still released.
        run(18, new ForcedSender(), latch2);
        assertEquals(0, latch.getCount() + latch2.getCount());
        assertEquals(before + 1, scheduled.size());
        ShadowLog.LogItem log = ShadowLog.getLogsForTag(Logging.tag("ForcedSender")).get(0);
        assertEquals(Log.WARN + " Expected instance of `TransportImpl`, got `null`.", log.type + " " + log.msg);
    }

    @Test
    public void kinds19And20PassValueToListener() {
        Object token = new StoredToken("t", 0, 0);
        // Kinds 19 and 20 unwrap the token from TokenChanged and the value from ChangeEvent and
        // pass it to the listener.
        run(19, (Listener) got::add, new TokenChanged(token));
        run(20, (Listener) got::add, new ChangeEvent(42));
        assertEquals(List.of(token, 42), got);
    }

    @Test
    public void kind21CompletesOnce() {
        TaskCompletionSource<Result> tcs = new TaskCompletionSource<>();
        Result first = new Result();
        run(21, tcs, first);
        // The second Result is dropped without an exception; the task keeps the first.
        run(21, tcs, new Result());
        assertSame(first, tcs.getTask().getResult());
    }

    @Test
    public void kind22ClearsPersistenceOfStoppedDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore firestore = new FirebaseFirestore();
        firestore.context = context;
        firestore.databaseId = "(default)";
        firestore.persistenceKey = "[DEFAULT]";
        // The URL-encoded persistence key and database id; kind 22 has to delete exactly this
        // file.
        String name = "firestore.%5BDEFAULT%5D.%28default%29";
        context.openOrCreateDatabase(name, 0, null).close();
        firestore.client = new Client();
        var running = new TaskCompletionSource<Void>();
        // While client is set, the task fails with FAILED_PRECONDITION and the file stays. Once
        // client is null, the file is deleted and the task succeeds.
        run(22, firestore, running);
        FirestoreException e = (FirestoreException) running.getTask().getException();
        assertEquals("FAILED_PRECONDITION Persistence cannot be cleared while the firestore instance is running.",
                e.code + " " + e.getMessage());
        assertTrue(context.getDatabasePath(name).exists());
        firestore.client = null;
        var stopped = new TaskCompletionSource<Void>();
        run(22, firestore, stopped);
        assertTrue(stopped.getTask().isSuccessful());
        assertFalse(context.getDatabasePath(name).exists());
    }

    @Test
    public void kind23PushesSnapshot() {
        QueryListener listener = new QueryListener();
        // Kind 23 forwards the snapshot to the listener's handler sink.
        listener.handler.sink = got::add;
        Snapshot snapshot = new Snapshot();
        run(23, listener, snapshot);
        assertEquals(List.of(snapshot), got);
    }

    @Test
    public void kind24RunsTaskOnActivityStop() {
        var c = Robolectric.buildActivity(Activity.class).setup();
        // Both tasks go on one observer fragment under the tag, and stopping the activity runs
        // them in order.
        run(24, c.get(), (Runnable) () -> got.add(1));
        run(24, c.get(), (Runnable) () -> got.add(2));
        assertTrue(c.get().getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment")
                instanceof StopObserverFragment);
        c.pause().stop();
        assertEquals(List.of(1, 2), got);
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A different fragment class under that tag makes kind 24 throw with a message naming the
        // tag and both classes.
        other.getFragmentManager().beginTransaction().add(new android.app.Fragment(),
                "FirestoreOnStopObserverFragment").commitNow();
        String m = assertThrows(IllegalStateException.class, () -> run(24, other, (Runnable) () -> { })).getMessage();
        assertTrue(m, m.contains("FirestoreOnStopObserverFragment") && m.contains("android.app.Fragment")
                && m.contains(StopObserverFragment.class.getName()));
    }

    @Test
    public void kind25RunsTaskOnFragmentActivityStop() {
        var c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Kind 25 does the same through the support fragment manager, under its own tag.
        run(25, c.get(), (Runnable) () -> got.add(1));
        run(25, c.get(), (Runnable) () -> got.add(2));
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment")
                instanceof StopObserverSupportFragment);
        c.pause().stop();
        assertEquals(List.of(1, 2), got);
    }

    final Credential alice = new Credential("alice");
    final Credential bob = new Credential("bob");
    final LocalStore store = new LocalStore(alice);
    final SyncEngine engine = new SyncEngine();
    final Client client = new Client();

    {
        // Alice's queue, active at start, has batch 1 on rooms/a. Bob's queue has batch 1 on
        // rooms/b. Engine and client share one store.
        store.mutationQueue.batches.add(new Batch(1, List.of(new Mutation("rooms/a"))));
        LocalStore.MutationQueue bobQueue = new LocalStore.MutationQueue();
        bobQueue.batches.add(new Batch(1, List.of(new Mutation("rooms/b"))));
        store.queues.put(bob, bobQueue);
        store.localDocuments.documents.put("rooms/a", "A");
        engine.userName = alice;
        engine.localStore = store;
        engine.remoteStore = new RemoteStore();
        client.engine = engine;
        client.localStore = store;
    }

    @Test
    public void kind26HandlesCredentialChange() {
        var waiter = new TaskCompletionSource<Void>();
        // Registering a pending-writes waiter first lets the test see the user change cancel it.
        run(27, client, waiter);
        engine.listener = got::add;
        // Switching to bob cancels the waiter and clears pendingWrites, makes bob's queue active
        // and started, and reports changes for both users' mutated keys. The remote store restarts
        // both streams and sets network state to 1.
        run(26, client, bob);
        FirestoreException e = (FirestoreException) waiter.getTask().getException();
        assertEquals("CANCELLED 'waitForPendingWrites' task is cancelled due to User change.", e.code + " " + e.getMessage());
        assertTrue(engine.pendingWrites.isEmpty());
        assertSame(bob, engine.userName);
        assertSame(store.queues.get(bob), store.mutationQueue);
        assertTrue(store.indexManagerStarted && store.mutationQueue.started);
        assertEquals(Set.of("rooms/a", "rooms/b"), ((Map) got.get(0)).keySet());
        RemoteStore remote = engine.remoteStore;
        assertTrue(remote.restarting && remote.writeStream.started && remote.watchStream.started);
        assertEquals(1, remote.networkState.state);
        remote.networkState.state = 0;
        // An equal credential brings no new change callback, yet network state goes back from 0 to
        // 1.
        run(26, client, new Credential("bob"));
        assertEquals(1, got.size());
        assertEquals(1, remote.networkState.state);
        assertEquals("SyncEngine not yet initialized",
                assertThrows(IllegalStateException.class, () -> run(26, new Client(), bob)).getMessage());
    }

    @Test
    public void kind27WaitsForPendingWrites() {
        var waiter = new TaskCompletionSource<Void>();
        // Batch 1 is still queued, so the waiter is parked under id 1 and left incomplete. With
        // the queue empty, a new waiter completes at once.
        run(27, client, waiter);
        assertEquals(Map.of(1, List.of(waiter)), engine.pendingWrites);
        assertFalse(waiter.getTask().isComplete());
        store.mutationQueue.batches.clear();
        var now = new TaskCompletionSource<Void>();
        run(27, client, now);
        assertTrue(now.getTask().isSuccessful());
    }

    @Test
    public void kind28ConfiguresIndexes() {
        store.indexes.add("old");
        // Kind 28 replaces the index list, dropping "old", inside a transaction logged under
        // Persistence.
        run(28, client, List.of("i1", "i2"));
        assertEquals(List.of("i1", "i2"), store.indexes);
        assertEquals("Starting transaction: Configure indexes", ShadowLog.getLogsForTag("Persistence").get(0).msg);
    }

    @Test
    public void defaultStoresStreamToken() {
        // Both 99 and -1 store the bytes as the mutation queue's last stream token.
        run(99, store, ByteString.copyFromUtf8("t1"));
        assertEquals("t1", store.mutationQueue.lastStreamToken.toStringUtf8());
        run(-1, store, ByteString.copyFromUtf8("t2"));
        assertEquals("t2", store.mutationQueue.lastStreamToken.toStringUtf8());
    }
}
