/*
 * Robolectric tests for TaggedHolder, a holder whose constructor overload, often an int tag, picks
 * one of many roles and fills primary and secondary accordingly. The event-forwarding tests use
 * dynamic proxies that record each listener call as a list, and a main-looper Handler whose posts
 * run only when idle() drains the paused looper. The other tests each build a holder for one role,
 * for example a timestamp searcher, work-id map, track creator, settings converter, manifest
 * filter or connection writer, and compare its effects with hand-made fixtures. The fixtures for a
 * role are wired before the holder is built, because several constructors read them or register
 * themselves on them.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.*;
import android.util.Pair;
import android.view.View;
import app.misc.MediaPeriodId;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Executor;
import m7.WindowPeriodId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * Search input for the seek tests; seeksProgramStreamTimestamp also joins two copies of it and
     * corrupts one byte of it.
     */
    static final byte[] PACK = {0, 0, 1, (byte) 0xBA, 0x44, 0, 0x16, (byte) 0xFC, (byte) 0x84, 1, 0, 0, 3, (byte) 0xF8};
    /**
     * The form an id takes in recorded calls after forwarding: the period key combined with the
     * child's b, then the id's d.
     */
    static final String ID = "Pair{child p}/7";
    final List<List<Object>> calls = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());
    final Context ctx = RuntimeEnvironment.getApplication();
    final j2.MediaLoadData data = new j2.MediaLoadData();
    final IOException io = new IOException();
    final Exception ex = new Exception();

    // Records each call as [name, args...], ids as "a/d".
    <T> T recorder(Class<T> c) {
        // The handler always returns null, so only void listener methods can be recorded this way.
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, args) -> {
            List<Object> call = new ArrayList<>(List.of(m.getName()));
            for (Object a : args) {
                call.add(a instanceof WindowPeriodId ? ((WindowPeriodId) a).a + "/" + ((WindowPeriodId) a).d
                        : a instanceof MediaPeriodId ? ((MediaPeriodId) a).a + "/" + ((MediaPeriodId) a).d : a);
            }
            calls.add(call);
            return null;
        });
    }

    // [name, 7, ID, extra...]
    static List<Object> c(Object... x) {
        List<Object> l = new ArrayList<>(List.of(x));
        // 7 is the window index 2 that the tests pass, plus the child's d of 5.
        l.addAll(1, List.of(7, ID));
        return l;
    }

    static void idle() {
        // Runs every message posted to the main looper so far; before this, forwarded events are
        // only queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String seek(byte[] data, long timeUs) throws IOException {
        // The peekable input sits at position 0, reports the whole array as its length, and copies
        // from the start of data on every peek; the result's three fields are joined with commas.
        p6.TimestampSearchResult r = new TaggedHolder(new f8.TimestampAdjuster(0)).b(new p6.PeekableInput() {
            public long a() { return 0; }
            public long c() { return data.length; }
            public void l(byte[] b, int off, int len) { System.arraycopy(data, 0, b, off, len); }
        }, timeUs);
        return r.a + "," + r.b + "," + r.c;
    }

    @Test
    public void seeksProgramStreamTimestamp() throws IOException {
        assertEquals("0,-9223372036854775807,4", seek(PACK, 1050000));
        assertEquals("-2,1000000,14", seek(PACK, 5000000));
        assertEquals("-1,1000000,0", seek(PACK, 500000));
        byte[] two = Arrays.copyOf(PACK, 28);
        System.arraycopy(PACK, 0, two, 14, 14);
        two[20] = 0x44; // second SCR: 270000
        two[21] = (byte) 0xF5;
        assertEquals("0,-9223372036854775807,4", seek(two, 2000000));
        var h = new TaggedHolder(new f8.TimestampAdjuster(0));
        // a() resets the reader to the shared empty byte array.
        h.a();
        assertSame(f8.EmptyArrays.f, ((f8.ByteArrayReader) h.secondary).a);
        // Changing one byte makes the pack unreadable, which gives the same result as a buffer of
        // zeros.
        byte[] bad = PACK.clone();
        bad[4] = 0x40;
        assertEquals("-3,-9223372036854775807,-1", seek(bad, 1050000));
        assertEquals(seek(bad, 1050000), seek(new byte[20], 1050000));
    }

    @Test
    public void forwardsWindowEvents() {
        var child = new k6.WindowChildSourceHolder();
        child.b = "child";
        child.c = List.of(new WindowPeriodId("p", 7));
        child.d = 5;
        var disp = new app.tasks.WindowEventDispatcher();
        disp.h = recorder(l6.WindowEventListener.class);
        disp.i = new f8.SystemHandlerWrapper(main);
        // Tag 3 forwards window-source events through the child holder to the window dispatcher.
        var t = new TaggedHolder(3, child, disp);
        var id = new WindowPeriodId("p", 7);
        var info = new m7.WindowLoadEventInfo();
        t.I(2, id); t.N(2, id, 9); t.s(2, id); t.u(2, id); t.B(2, id); t.R(2, id, ex); t.y(2, id, data); t.x(2, id, data);
        t.C(2, id, info, data); t.E(2, id, info, data); t.r(2, id, info, data); t.P(2, id, info, data, io, true);
        // The child only knows period "p" with d 7, so an id with d 8 is dropped and never
        // recorded.
        t.I(2, new WindowPeriodId("p", 8));
        // A null id is still forwarded, and is recorded with the computed index and a null id.
        t.I(2, null);
        idle();
        assertEquals(List.of(c("I"), c("N", 9), c("s"), c("u"), c("B"), c("R", ex), c("y", data), c("x", data),
                c("C", info, data), c("E", info, data), c("r", info, data), c("P", info, data, io, true),
                Arrays.asList("I", 7, null)), calls);
    }

    @Test
    public void forwardsPeriodEventsForKind4() {
        var child = new t1.PeriodChildSourceHolder();
        child.b = "child";
        child.c = List.of(new MediaPeriodId("p", 7));
        child.d = 5;
        var disp = new t1.PeriodEventDispatcher();
        disp.h = recorder(u1.PeriodEventListener.class);
        disp.i = new p1.SystemPeriodHandlerWrapper(main);
        // Tag 4 is the same forwarder for media-period ids and the period dispatcher.
        var t = new TaggedHolder(4, child, disp);
        var id = new MediaPeriodId("p", 7);
        var info = new app.misc.PeriodLoadEventInfo();
        t.t(2, id); t.D(2, id); t.F(2, id); t.w(2, id); t.z(2, id, 9); t.v(2, id, ex);
        t.L(2, id, data); t.K(2, id, data);
        t.G(2, id, info, data); t.J(2, id, info, data); t.O(2, id, info, data); t.M(2, id, info, data, io, false);
        t.t(2, new MediaPeriodId("p", 8));
        idle();
        assertEquals(List.of(c("t"), c("D"), c("F"), c("w"), c("z", 9), c("v", ex), c("L", data), c("K", data),
                c("G", info, data), c("J", info, data), c("O", info, data), c("M", info, data, io, false)), calls);
        // The kind-4 forwarder casts the pair's id to MediaPeriodId, so a WindowPeriodId fails.
        assertThrows(ClassCastException.class, () -> t.relayKeysLoaded(Pair.create(7, new WindowPeriodId("p", 7))));
    }

    @Test
    public void mapsWorkIdsToTokens() {
        // Tag 2 maps work ids to tokens: equal ids share one token, and removal by name returns
        // every generation in creation order.
        var t = new TaggedHolder(2);
        a5.WorkToken w10 = t.getOrCreateEntry(new WorkId("w1", 0)), w11 = t.getOrCreateEntry(new WorkId("w1", 1)),
                w20 = t.getOrCreateEntry(new WorkId("w2", 0));
        assertSame(w10, t.getOrCreateEntry(new WorkId("w1", 0)));
        assertEquals(List.of(), t.removeEntriesMatching("none"));
        assertEquals(List.of(w10, w11), t.removeEntriesMatching("w1"));
        assertFalse(t.containsEntry(new WorkId("w1", 0)));
        assertTrue(t.containsEntry(new WorkId("w2", 0)));
        assertSame(w20, t.removeEntryById(new WorkId("w2", 0)));
        // A second removal of the same id finds nothing and returns null.
        assertNull(t.removeEntryById(new WorkId("w2", 0)));
        assertTrue(assertThrows(NullPointerException.class, () -> t.removeEntryById(null)).getMessage().contains("id"));
    }

    @Test
    public void createsClosedCaptionTracks() {
        List<Object> seen = new ArrayList<>();
        r2.TrackOutput track = seen::add;
        // The provider records "id/type" before returning the track, and the track records the
        // format it is given.
        r2.TrackOutputProvider output = (id, type) -> seen.add(id + "/" + type) ? track : null;
        var b = new m1.TrackFormatBuilder();
        b.m = "application/cea-608";
        b.d = "en";
        b.e = b.F = 1;
        b.p = List.of();
        var t = new TaggedHolder(List.of(new m1.TrackFormat(b)));
        t.createClosedCaptionTracks(output, new v3.TrackIdGenerator(0, 1));
        m1.TrackFormat f = (m1.TrackFormat) seen.get(1);
        // The created format takes its id from the generator as a string and keeps the builder's
        // MIME type and language.
        assertEquals(List.of("0/3", "0", b.m, 1, "en", 1, b.p), List.of(seen.get(0), f.a, f.n, f.e, f.d, f.G, f.q));
        assertSame(track, ((r2.TrackOutput[]) t.secondary)[0]);
        b.m = "text/vtt";
        t.primary = List.of(new m1.TrackFormat(b));
        // Only closed-caption MIME types are accepted.
        assertEquals("Invalid closed caption MIME type provided: text/vtt", assertThrows(IllegalArgumentException.class,
                () -> t.createClosedCaptionTracks(output, new v3.TrackIdGenerator(0, 1))).getMessage());
        // The provider was asked for a track before the MIME check threw, so seen gained a third
        // entry.
        assertEquals("0/3", seen.get(2));
    }

    @Test
    public void serializesFrames() {
        // Expected frames are compared as lowercase hex through hex().
        var t = new TaggedHolder(19);
        assertEquals("6162000000000000000003e80000000000000007010203",
                hex(t.serializeFrame(new e7.EventMessage("ab", null, 1000, 7, new byte[] {1, 2, 3}))));
        assertEquals("78007900" + "0".repeat(32), hex(t.serializeFrame(new e7.EventMessage("x", "y", 0, 0, new byte[0]))));
    }

    static String hex(byte[] b) {
        return HexFormat.of().formatHex(b);
    }

    @Test
    public void readsAppStrings() {
        var t = new TaggedHolder(ctx);
        assertEquals("com.cargodoorz.app.carrier", t.secondary);
        assertEquals("%1$s is having trouble with Google Play services. Please try again.",
                t.getStringResource("common_google_play_services_unknown_issue"));
        // A name with no matching string resource gives null instead of throwing.
        assertNull(t.getStringResource("no_such_string"));
        assertThrows(NullPointerException.class, () -> new TaggedHolder((Context) null));
    }

    /**
     * Minimal settings object: only the cache mode is stored, every other setter is ignored.
     */
    static class Settings extends android.webkit.ServiceWorkerWebSettings {
        int mode;
        public void setCacheMode(int m) { mode = m; }
        public int getCacheMode() { return mode; }
        public void setAllowContentAccess(boolean b) { }
        public boolean getAllowContentAccess() { return false; }
        public void setAllowFileAccess(boolean b) { }
        public boolean getAllowFileAccess() { return false; }
        public void setBlockNetworkLoads(boolean b) { }
        public boolean getBlockNetworkLoads() { return false; }
    }

    @Test
    public void convertsServiceWorkerSettings() {
        var converter = new standin.CompatConverter();
        // The holder looks the converter up in this shared static slot, so it must be set before
        // the holder is built.
        o4.SharedConverterHolder.a.b = converter;
        var settings = new Settings();
        var t = new TaggedHolder(settings);
        // The boundary writes through to the wrapped settings and is created once, then reused.
        t.getServiceWorkerSettingsBoundary().setCacheMode(2);
        assertEquals(2, settings.getCacheMode());
        assertSame(t.getServiceWorkerSettingsBoundary(), t.getServiceWorkerSettingsBoundary());
        // Converting back yields a holder that returns the original settings object on every call.
        var back = new TaggedHolder(converter.convertServiceWorkerSettings(settings));
        assertSame(settings, back.getServiceWorkerSettings());
        assertSame(settings, back.getServiceWorkerSettings());
    }

    @Test
    public void findsVisibleViews() {
        var lm = new androidx.recyclerview.widget.o0_2();
        // n is the layout width; the three children span -20..10, 10..50 and 60..120.
        lm.n = 100;
        for (int[] x : new int[][] {{-20, 10}, {10, 50}, {60, 120}}) {
            var v = new View(ctx);
            v.layout(x[0], 0, x[1], 10);
            lm.children.add(v);
        }
        var cb = new androidx.recyclerview.widget.m0_2();
        cb.b = lm;
        var t = new TaggedHolder(cb);
        List<View> c = lm.children;
        // Only the child lying wholly inside 0..100 counts as visible; the two that cross an edge
        // do not.
        assertEquals(List.of(false, true, false), List.of(t.checkViewVisibility(c.get(0)), t.checkViewVisibility(c.get(1)),
                t.checkViewVisibility(c.get(2))));
        assertSame(c.get(1), t.findViewInRange(0, 3, 24579, 320));
        // With flags 0 the search settles on the last child rather than the fully visible one.
        assertSame(c.get(2), t.findViewInRange(0, 3, 0, 320));
        // An index range from 1 to 1 holds no children, so the search returns null.
        assertNull(t.findViewInRange(1, 1, 24579, 320));
        assertNull(t.findViewInRange(0, 1, 24579, 0));
    }

    @Test
    public void setsLayoutBounds() {
        var target = new v.InsetFrameLayout(ctx);
        // c holds extra insets; setLayoutBounds stores the bounds in d and sets padding to bounds
        // plus c: 10+1, 20+2, 30+3, 40+4.
        target.c.set(1, 2, 3, 4);
        new TaggedHolder(target).setLayoutBounds(10, 20, 30, 40);
        assertEquals(new Rect(10, 20, 30, 40), target.d);
        assertEquals(List.of(11, 22, 33, 44), List.of(target.getPaddingLeft(), target.getPaddingTop(),
                target.getPaddingRight(), target.getPaddingBottom()));
    }

    @Test
    public void filtersParsedManifestsAndParsers() throws IOException {
        var u = android.net.Uri.EMPTY;
        List<Object> keys = List.of("k1");
        e2.FilterableManifest kept = k -> null;
        e2.FilterableManifest manifest = k -> k == keys ? kept : null;
        n2.ManifestParser parser = (uri, spec) -> manifest;
        // The parsed manifest is filtered by the stream keys when there are any, giving the
        // manifest's copy; empty or null keys return it unfiltered.
        assertSame(kept, new TaggedHolder(3, parser, keys).q(u, null));
        assertSame(manifest, new TaggedHolder(3, parser, List.of()).q(u, null));
        assertSame(manifest, new TaggedHolder(3, parser, null).q(u, null));
        var p = new e8.PlaylistParser() { };
        var inner = new s7.PlaylistParserFactory() {
            public e8.PlaylistParser f(s7.MultivariantPlaylist h, s7.MediaPlaylist c) { return p; }
            public e8.PlaylistParser i() { return p; }
        };
        var t = new TaggedHolder(3, inner, keys);
        // Both factory methods wrap the inner parser in a FilteringParser with a fixed tag of 16
        // and the same keys.
        for (FilteringParser c : new FilteringParser[] {(FilteringParser) t.i(), (FilteringParser) t.f(new s7.MultivariantPlaylist(), new s7.MediaPlaylist())}) {
            assertEquals(List.of(16, p, keys), List.of(c.a, c.b, c.c));
        }
    }

    @Test
    public void clearsAuthTokens() throws Exception {
        var binder = new standin.AuthManagerBinder();
        binder.tokens.add("tok-1");
        var t = new TaggedHolder(3, "tok-1", new Bundle());
        // The first clear finds the token, removes it and returns null.
        assertNull(t.e(binder));
        assertEquals("Unknown token: tok-1", assertThrows(dd.AuthCallException.class, () -> t.e(binder)).getMessage());
        // A binder that returns no bundle is reported as an IOException.
        binder.noBundle = true;
        assertEquals("Service unavailable.", assertThrows(IOException.class, () -> t.e(binder)).getMessage());
    }

    @Test
    public void failsPendingSessions() {
        var t = new TaggedHolder();
        o6.DrmSession s1 = new o6.DrmSession(), s2 = new o6.DrmSession();
        ((Set) t.primary).addAll(List.of(s1, s2));
        // Each pending session receives the exception, the set is emptied and secondary is
        // cleared.
        t.failPendingSessions(ex, false);
        assertEquals(List.of(1, ex, 3, 1, ex, 3), List.of(s1.a, s1.b, s1.c, s2.a, s2.b, s2.c));
        assertTrue(((Set) t.primary).isEmpty());
        assertNull(t.secondary);
        ((Set) t.primary).add(s1);
        // With true, the session's c ends as 1 instead of 3.
        t.failPendingSessions(ex, true);
        assertEquals(1, s1.c);
    }

    @Test
    public void sendsCachedReportsWhenSettingsArrive() {
        var p = new fb.CrashReportStore();
        p.a.add("report");
        var k = new fb.CrashReportController();
        k.c = new FilteringParser(0, null, p);
        // The executor runs tasks inline, so each then() finishes before it returns.
        var t = new TaggedHolder(3, (Executor) Runnable::run, k);
        // Null settings complete with null and leave the store's completion signal pending.
        assertNull(t.then(null).getResult());
        assertFalse(p.r.getTask().isComplete());
        // Settings arriving send the cached reports and complete the store's signal successfully.
        assertNull(t.then(new lb.AppSettings()).getResult());
        assertEquals(List.of("report"), p.m.b);
        assertTrue(p.r.getTask().isSuccessful());
    }

    @Test
    public void proxiesDeferredComponent() {
        var deferred = new za.DeferredValue();
        var t = new TaggedHolder(deferred);
        var src = new tb.TaskSource();
        // Before the component arrives, c completes the source with null at once.
        t.c(true, src);
        assertNull(src.a.getTask().getResult());
        var receiver = new wb.AnalyticsEventReceiver() { };
        var dispatcher = new tb.DeduplicationDispatcher();
        // The receiver and dispatcher are held until the component arrives, then handed to it in
        // one call.
        t.g(receiver, dispatcher);
        var comp = new ua.ArrivedComponent();
        comp.a = "V";
        deferred.b(comp);
        assertArrayEquals(new Object[] {receiver, dispatcher}, comp.f.get(0));
        // After arrival, c posts to the main looper and the task gets the component's value, or
        // its exception once e is set.
        t.c(true, src = new tb.TaskSource());
        idle();
        assertEquals("V", src.a.getTask().getResult());
        comp.e = ex;
        t.c(true, src = new tb.TaskSource());
        idle();
        assertSame(ex, src.a.getTask().getException());
    }

    @Test
    public void writesTextAndPostsTasksOnConnection() {
        var out = new ByteArrayOutputStream();
        var conn = new cc.WebSocketConnection(out);
        List<Runnable> queue = new ArrayList<>();
        // Building the holder registers it on the connection as c.
        var t = new TaggedHolder(new rb.ConnectionOwner(queue::add), conn);
        assertSame(t, conn.c);
        // Text is written as UTF-8 bytes inside a frame straight to the stream.
        t.writeStringBytes("hé");
        assertEquals("810368c3a9", hex(out.toByteArray()));
        // postTask only hands the runnable to the owner's executor, so nothing runs until the
        // queue is drained.
        t.postTask(() -> calls.add(null));
        assertTrue(calls.isEmpty());
        queue.forEach(Runnable::run);
        assertEquals(1, calls.size());
    }

    @Test
    public void postsEventsToHandler() {
        List<m1.PostedEvent> got = new ArrayList<>();
        var event = new m1.PostedEvent();
        // The event is posted to the handler and reaches the consumer only when the looper idles.
        new TaggedHolder(main, got::add).postToHandler(event);
        assertTrue(got.isEmpty());
        idle();
        assertEquals(List.of(event), got);
        // With a null handler the call must return without throwing.
        new TaggedHolder((Handler) null, got::add).postToHandler(event);
    }

    @Test
    public void printsStringPairs() {
        // Putting the int first or last reverses the printed order; tag 3 falls back to the
        // default Object string.
        assertEquals("a, b", new TaggedHolder(5, "a", "b").toString());
        assertEquals("b, a", new TaggedHolder("a", "b", 5).toString());
        assertTrue(new TaggedHolder(3, "a", "b").toString().startsWith("app.media."));
    }
}
