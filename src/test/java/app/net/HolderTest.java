/*
 * Tests Holder, whose constructors and shared fields (type, reason, frames, detail, overflow)
 * serve unrelated roles. The roles are building crash exception entries and stack frames, creating
 * and caching DRM session managers, collecting remote target changes, printing a remote event,
 * visiting path trees, caching token clients, gathering listed pages and recording a SQLite result
 * callback. Each test sets the fields or constructor arguments for one role and reads back what
 * that role wrote into the same fields. missing() turns a builder's IllegalStateException into its
 * message so the tests can check which required properties are named.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.AuthBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.i_2;
import com.google.firebase.storage.o_2;

import core.App;
import crash.ExceptionEntry;
import crash.StackFrame;
import datasource.HttpSourceFactory;
import drm.DrmManager;
import drm.FrameworkDrm;
import drm.SessionManager;
import media.DrmConfig;
import media.HeaderMap;
import media.LocalConfig;
import media.MediaItem;
import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;
import node.Node;
import path.Path;
import query.TargetData;
import remote.SyncTargets;
import remote.TargetState;
import sqlite.Operation;
import tree.PathNode;
import tree.PathTree;
import view.ChangeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {
    /**
     * Returns the message of the IllegalStateException that r must throw; the assertion fails if r
     * throws nothing.
     */
    private static String missing(Runnable r) {
        return assertThrows(IllegalStateException.class, r::run).getMessage();
    }

    @Test
    public void buildErrorMakesEntryOrNamesMissingFields() {
        Holder h = new Holder(4);
        List frames = List.of("frame");
        h.type = "java.lang.IllegalStateException";
        h.reason = "boom";
        h.frames = frames;
        // As an error builder, type, reason, frames and overflow fill type, reason, frames and
        // overflowCount, and causedBy stays null when unset.
        h.overflow = 0;
        ExceptionEntry e = h.buildError();
        assertEquals("java.lang.IllegalStateException", e.type);
        assertEquals("boom", e.reason);
        assertSame(frames, e.frames);
        assertNull(e.causedBy);
        assertEquals(0, e.overflowCount);
        // An empty Holder names type, frames and overflowCount as missing but not reason, so
        // reason is optional.
        assertEquals("Missing required properties: type frames overflowCount", missing(() -> new Holder(4).buildError()));
    }

    @Test
    public void buildFrameMakesFrameOrNamesMissingFields() {
        Holder h = new Holder(4);
        h.type = "main";
        h.overflow = 4;
        // For a frame, type becomes the symbol, reason the pc, frames the file, detail the offset
        // and overflow the importance; while pc and offset are unset, both are named as missing.
        assertEquals("Missing required properties: pc offset", missing(h::buildFrame));
        h.reason = 4096L;
        h.frames = "Main.java";
        h.detail = 12L;
        StackFrame f = h.buildFrame();
        assertEquals(4096L, f.pc);
        assertEquals("main", f.symbol);
        assertEquals("Main.java", f.file);
        assertEquals(12L, f.offset);
        assertEquals(4, f.importance);
    }

    @Test
    public void acquireSessionBuildsAndCachesTheManager() {
        Holder p = new Holder(2);
        p.type = "ua/1.0";
        UUID scheme = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
        HeaderMap headers = new HeaderMap(Map.of("X-Token", "abc"));
        byte[] keySetId = {7, 8};
        MediaItem item = new MediaItem(new LocalConfig(new DrmConfig(scheme, Uri.parse("https://license.example.com/wv"), false, headers, true, false, List.of(2, 1), keySetId)));
        // The Holder's type becomes the user agent of the license data source factory, and the
        // rest of the manager comes from the DrmConfig fields.
        SessionManager m = (SessionManager) p.acquireSession(item);
        assertEquals(scheme, m.scheme);
        assertSame(FrameworkDrm.DEFAULT_PROVIDER, m.provider);
        assertEquals("https://license.example.com/wv", m.callback.licenseUrl);
        assertFalse(m.callback.forceDefaultLicenseUrl);
        assertEquals(Map.of("X-Token", "abc"), m.callback.requestProperties);
        assertEquals("ua/1.0", ((HttpSourceFactory) m.callback.dataSourceFactory).userAgent);
        assertTrue(m.keyRequestParameters.isEmpty());
        assertTrue(m.multiSession);
        assertArrayEquals(new int[]{2, 1}, m.trackTypes);
        assertFalse(m.playClearWithoutKeys);
        // 300000 ms is a keep-alive of five minutes.
        assertEquals(300000L, m.keepAliveMs);
        assertEquals(0, m.mode);
        assertArrayEquals(keySetId, m.keySetId);
        // The key set id is copied, so later changes to the caller's array do not reach the
        // manager.
        assertNotSame(keySetId, m.keySetId);
        // The same item returns the cached manager, an item without a DrmConfig gets
        // DrmManager.NONE, and track types [3] are rejected with IllegalArgumentException.
        assertSame(m, p.acquireSession(item));
        assertSame(DrmManager.NONE, p.acquireSession(new MediaItem(new LocalConfig(null))));
        DrmConfig audioOnly = new DrmConfig(scheme, null, false, headers, true, false, List.of(3), null);
        assertThrows(IllegalArgumentException.class, () -> p.createSession(audioOnly));
    }

    @Test
    public void resetAndUpdateTargetCollectDocumentChanges() {
        SyncTargets source = new SyncTargets();
        source.targets.put(1, new TargetData());
        DocumentKey k1 = new DocumentKey("rooms/a");
        DocumentKey k2 = new DocumentKey("rooms/b");
        source.localStore.remoteKeys.put(1, new HashSet<>(List.of(k1)));
        Holder h = new Holder(source);
        TargetState first = h.getOrCreateTargetState(1);
        // Resetting target 1 replaces its state and marks each key the local store holds for it,
        // here k1, as REMOVED with pending changes.
        h.resetTarget(1);
        TargetState state = h.getOrCreateTargetState(1);
        assertNotSame(first, state);
        assertEquals(Map.of(k1, ChangeType.REMOVED), state.documentChanges);
        assertTrue(state.hasPendingChanges);
        // detail maps each changed key to the ids of the targets it affects, and frames holds
        // document updates, which are empty after a reset.
        assertEquals(Map.of(k1, Set.of(1)), h.detail);
        assertEquals(Map.of(), h.frames);
        MutableDocument doc = new MutableDocument();
        // An update for active target 1 records k2 in detail and doc in frames; an update for
        // unknown target 9 records nothing and creates no state for 9.
        h.updateTarget(1, k2, doc);
        h.updateTarget(9, k2, doc);
        // The k2 update does not appear in the state's documentChanges.
        assertFalse(state.documentChanges.containsKey(k2));
        assertEquals(Map.of(k1, Set.of(1), k2, Set.of(1)), h.detail);
        assertEquals(Map.of(k2, doc), h.frames);
        assertNull(((Map) h.type).get(9));
        // A reset needs an active target with no outstanding responses; an unknown id fails with
        // "Should only reset active targets".
        assertEquals("Should only reset active targets", assertThrows(AssertionError.class, () -> h.resetTarget(5)).getMessage());
        state.outstandingResponses = 1;
        assertThrows(AssertionError.class, () -> h.resetTarget(1));
    }

    @Test
    public void remoteEventToString() {
        SnapshotVersion version = new SnapshotVersion(5, 7);
        // Built from a snapshot version and empty collections, the Holder prints in
        // RemoteEvent{...} form with all five parts in order.
        assertEquals("RemoteEvent{snapshotVersion=" + version + ", targetChanges={}, targetMismatches={}, documentUpdates={}, resolvedLimboDocuments=[]}",
                new Holder((Object) version, new HashMap(), new HashMap(), new HashMap(), new HashSet(), 11).toString());
    }

    @Test
    public void visitCollectsNodesOfPathsWithoutValue() {
        PathTree tree = new PathTree();
        tree.set(new Path("a"), "x");
        Node b = new Node();
        Node node = new Node().with("a", new Node()).with("b", b);
        List<PathNode> out = new ArrayList<>();
        Holder h = new Holder(tree, out, new Path("users"), node, null, 0);
        // A visit with no value at "b" adds a PathNode at the prefixed path users/b that holds
        // node's child b; the visit to "a", where a value is present, adds nothing, and both
        // return null.
        assertNull(h.visit(new Path("b"), null, null));
        assertNull(h.visit(new Path("a"), "x", null));
        assertEquals(1, out.size());
        assertEquals(new Path("users/b"), out.get(0).path);
        assertSame(b, out.get(0).node);
    }

    @Test
    public void getTokenWithActionCachesClientPerKey() {
        AuthBackend backend = new AuthBackend();
        Holder h = new Holder(new App(), new FirebaseAuth(backend, null));
        RecaptchaAction signIn = RecaptchaAction.custom("signIn");
        // The first call, with a null key, creates a client and caches it under "*".
        Task first = h.getTokenWithAction(null, false, signIn);
        shadowOf(Looper.getMainLooper()).idle();
        Object token = new RecaptchaTasksClient("recaptcha_enterprise-default").executeTask(signIn).getResult();
        assertEquals(token, first.getResult());
        assertEquals(Set.of("*"), ((Map) h.reason).keySet());
        // A call with "" reuses the cached client, so the backend sees only one request.
        Task cached = h.getTokenWithAction("", false, signIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, cached.getResult());
        assertEquals(1, backend.requests);
        // Passing true makes a new backend request even though a client is cached.
        h.getTokenWithAction("", true, signIn);
        assertEquals(2, backend.requests);
    }

    @Test
    public void listAllGathersEveryPage() {
        o_2 ref = new o_2(List.of("a.txt", "b.txt", "c.txt", "photos/"), 2);
        Executor direct = Runnable::run;
        TaskCompletionSource done = new TaskCompletionSource();
        // With a direct executor the whole chain of pages runs synchronously, so done holds its
        // result as soon as this call returns.
        ref.d(null, null).continueWithTask(direct, new Holder(ref, new ArrayList(), new ArrayList(), direct, done, 0));
        i_2 all = (i_2) done.getTask().getResult();
        assertEquals(List.of("a.txt", "b.txt", "c.txt"), all.a);
        assertEquals(List.of("photos/"), all.b);
        assertNull(all.c);
        // The pages were requested with null and then "2".
        assertEquals(Arrays.asList(null, "2"), ref.askedTokens);
        TaskCompletionSource failed = new TaskCompletionSource();
        Task page = ref.d(null, "x");
        // When the page task fails, its own exception completes failed.
        page.continueWithTask(direct, new Holder(ref, new ArrayList(), new ArrayList(), direct, failed, 0));
        assertSame(page.getException(), failed.getTask().getException());
    }

    @Test
    public void resultCallbackRecordsErrorThenSuccess() {
        Holder h = new Holder(new Operation() {
        });
        HashMap details = new HashMap();
        // error stores "sqlite_error" in type, the message in frames and the details map in
        // detail, and the later success stores its result in reason.
        h.error("database is locked", details);
        assertEquals("sqlite_error", h.type);
        assertEquals("database is locked", h.frames);
        assertSame(details, h.detail);
        h.success("rows");
        assertEquals("rows", h.reason);
    }
}
