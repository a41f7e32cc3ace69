/*
 * Robolectric tests that map each integer tag of TaggedDispatcher to its behaviour: bundle
 * readers, cursor and message encoders, task continuations, upload progress reporters, component
 * factories and single checks. Each test feeds fresh dispatchers bundles, cursors, messages,
 * completed tasks or a dependency container and asserts the exact object or exception, so a
 * changed tag mapping fails here.
 */
package app.concurrent;

import static org.junit.Assert.*;

import android.database.CursorIndexOutOfBoundsException;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import app.tasks.*;
import audio.Info;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;
import com.google.android.exoplayer2.ext.flac.FlacLibrary;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.storage.t_2;
import container.DependencyContainer;
import datastore.FirestoreErrorCode;
import datastore.FirestoreException;
import documents.Document;
import handlers.TaskEventHelper;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import media.MetaReader;
import messages.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import platform.Component;
import platform.Holder;
import platform.Registry;
import playback.ParamsReader;
import protos.ProtoMessage;
import rpc.FailureCause;
import rpc.FailureCauseHolder;
import uploads.ManagedTask;
import uploads.TaskSession;

@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherTest {
    /**
     * Every call builds a new dispatcher, so any identity shared between results comes from state
     * outside it.
     */
    private static TaggedDispatcher d(int tag) {
        return new TaggedDispatcher(tag);
    }

    private static Bundle typed(int type) {
        // Only the type field is set, so readers must fall back to defaults for every other field.
        Bundle b = new Bundle();
        b.putInt(TaskBundle.FIELD_TYPE, type);
        return b;
    }

    /**
     * Checks the exact class of the throwable, not a subclass, and checks the message only when
     * one is given.
     */
    private static void fails(Class<? extends Throwable> type, String message, Runnable r) {
        try {
            r.run();
            // fail() throws AssertionError, which the catch then rejects because its class differs
            // from type.
            fail();
        } catch (Throwable t) {
            assertEquals(type, t.getClass());
            if (message != null) assertEquals(message, t.getMessage());
        }
    }

    @Test
    public void ratingReadByStoredType() {
        // Tag 3 dispatches on the stored type: 0, 1, 2 and 3 each give a different reader, and
        // other values are refused.
        Bundle b = typed(3);
        b.putBoolean(RatingBundleReader.FIELD_SET, true);
        b.putBoolean(RatingBundleReader.FIELD_VALUE, true);
        RatingBundleReader r = (RatingBundleReader) d(3).fromBundle(b);
        assertTrue(r.set && r.value);
        // Type 2 with no limit field reads a limit of 5.
        assertEquals(5, ((MediaBundleReader) d(3).fromBundle(typed(2))).limit);
        assertTrue(d(3).fromBundle(typed(0)) instanceof AudioSessionRecord);
        assertTrue(d(3).fromBundle(typed(1)) instanceof ItemBundleReader);
        fails(IllegalArgumentException.class, "Unknown RatingType: 7", () -> d(3).fromBundle(typed(7)));
        // A bundle without a type field reads as -1, which shows in the message.
        fails(IllegalArgumentException.class, "Unknown RatingType: -1", () -> d(3).fromBundle(new Bundle()));
    }

    @Test
    public void valueOutOfLimit() {
        Bundle b = typed(2);
        b.putInt(MediaBundleReader.FIELD_LIMIT, 10);
        b.putFloat(MediaBundleReader.FIELD_VALUE, 7.5f);
        // Tag 4 reads only type 2, taking limit and value as stored.
        MediaBundleReader r = (MediaBundleReader) d(4).fromBundle(b);
        assertEquals(10, r.limit);
        assertEquals(7.5f, r.value, 0);
        r = (MediaBundleReader) d(4).fromBundle(typed(2));
        assertEquals(5, r.limit);
        // Without those fields the limit defaults to 5 and the value to -1.
        assertEquals(-1f, r.value, 0);
        fails(IllegalArgumentException.class, null, () -> d(4).fromBundle(typed(3)));
    }

    @Test
    public void yesNoMayBeUnset() {
        Bundle b = typed(3);
        b.putBoolean(RatingBundleReader.FIELD_SET, true);
        // Tag 5 reads only type 3; with just the set flag stored, the value is false.
        RatingBundleReader r = (RatingBundleReader) d(5).fromBundle(b);
        assertTrue(r.set);
        assertFalse(r.value);
        assertFalse(((RatingBundleReader) d(5).fromBundle(typed(3))).set);
        fails(IllegalArgumentException.class, null, () -> d(5).fromBundle(typed(2)));
    }

    @Test
    public void trackRead() {
        Bundle b = new Bundle();
        b.putInt(TrackBundleReader.FIELD_INDEX, 2);
        b.putLong(TrackBundleReader.FIELD_DURATION, 5000L);
        b.putLong(TrackBundleReader.FIELD_POSITION, 100L);
        b.putBoolean(TrackBundleReader.FIELD_PLACEHOLDER, true);
        // Tag 7 needs no type field; id and uid stay null even with the other fields present.
        TrackBundleReader r = (TrackBundleReader) d(7).fromBundle(b);
        assertNull(r.id);
        assertNull(r.uid);
        assertEquals(Arrays.asList(2, 5000L, 100L, true), Arrays.asList(r.index, r.duration, r.position, r.placeholder));
        assertSame(ParamsReader.EMPTY, r.state);
        r = (TrackBundleReader) d(7).fromBundle(new Bundle());
        // Long.MIN_VALUE + 1 marks an unset duration, the same value trackStateRead names unset.
        assertEquals(Arrays.asList(0, Long.MIN_VALUE + 1, 0L, false), Arrays.asList(r.index, r.duration, r.position, r.placeholder));
        assertSame(ParamsReader.EMPTY, r.state);
    }

    @Test
    public void trackStateRead() {
        Bundle b = new Bundle();
        b.putBoolean(TrackStateReader.FIELD_SEEKABLE, true);
        b.putLong(TrackStateReader.FIELD_DURATION, 10000L);
        b.putInt(TrackStateReader.FIELD_FIRST_INDEX, 1);
        b.putInt(TrackStateReader.FIELD_LAST_INDEX, 3);
        b.putBoolean(TrackStateReader.FIELD_PLACEHOLDER, true);
        // Tag 8 takes seekable, duration, first and last index and placeholder from the bundle;
        // the other fields get fixed values.
        TrackStateReader r = (TrackStateReader) d(8).fromBundle(b);
        long unset = Long.MIN_VALUE + 1;
        assertSame(TrackStateReader.SINGLE_UID, r.uid);
        assertSame(TrackRecord.EMPTY, r.item);
        assertNull(r.manifest);
        assertNull(r.liveConfig);
        // The three time fields stay unset, and dynamic, default position and offset fall back to
        // false, 0 and 0.
        assertEquals(Arrays.asList(unset, unset, unset, true, false, 0L, 10000L, 1, 3, 0L, true),
                Arrays.asList(r.presentationStart, r.windowStart, r.epochOffset, r.seekable, r.dynamic,
                        r.defaultPosition, r.duration, r.firstIndex, r.lastIndex, r.offset, r.placeholder));
    }

    @Test
    public void trackHandleRead() {
        Bundle group = new Bundle();
        group.putStringArray(MetaReader.FIELD_ITEMS, new String[]{"a", "b", "c"});
        Bundle b = new Bundle();
        b.putBundle(TrackHandle.FIELD_GROUP, group);
        b.putBoolean(TrackHandle.FIELD_ADAPTIVE, true);
        // Tag 10 sizes the default support and selected arrays from the group's three items.
        TrackHandle h = (TrackHandle) d(10).fromBundle(b);
        assertEquals(3, h.group.length);
        assertTrue(h.adaptive);
        assertArrayEquals(new int[3], h.support);
        assertArrayEquals(new boolean[3], h.selected);
        int[] support = {4, 4, 4};
        b.putIntArray(TrackHandle.FIELD_SUPPORT, support);
        // A stored support array comes back as the same instance, not a copy.
        assertSame(support, ((TrackHandle) d(10).fromBundle(b)).support);
        b.remove(TrackHandle.FIELD_GROUP);
        // The group is required, and without it the read fails.
        fails(NullPointerException.class, null, () -> d(10).fromBundle(b));
    }

    @Test
    public void audioInfoRead() {
        Bundle b = new Bundle();
        b.putInt(Info.FIELD_CONTENT_TYPE, 1);
        b.putInt(Info.FIELD_USAGE, 2);
        // Tag 0 reads audio attributes; flags, capture policy and spatialization keep their
        // defaults of 0, 1 and 0 here.
        Info i = (Info) d(0).fromBundle(b);
        assertEquals(Arrays.asList(1, 0, 2, 1, 0), Arrays.asList(i.contentType, i.flags, i.usage, i.capturePolicy, i.spatialization));
        i = (Info) d(0).fromBundle(new Bundle());
        // An empty bundle gives content type 0 and usage 1.
        assertEquals(Arrays.asList(0, 0, 1, 1, 0), Arrays.asList(i.contentType, i.flags, i.usage, i.capturePolicy, i.spatialization));
    }

    @Test
    public void cursorColumnZero() {
        MatrixCursor c = new MatrixCursor(new String[]{"n"});
        c.addRow(new Object[]{42L});
        // The cursor starts before its first row, so reading fails until moveToFirst.
        fails(CursorIndexOutOfBoundsException.class, "Before first row.", () -> d(17).apply(c));
        c.moveToFirst();
        // Tags 17, 19, 20 and 21 read column 0 as a long.
        for (int tag : new int[]{17, 19, 20, 21}) assertEquals(42L, d(tag).apply(c));
        // Tag 18 reads it as an int, so the boxed result is Integer 42, which would not equal 42L.
        assertEquals(42, d(18).apply(c));
    }

    @Test
    public void encodesJson() {
        // Tag 11 writes the message's fields as UTF-8 JSON bytes; with a single field, key order
        // cannot change the expected output.
        Object json = d(11).apply(new ProtoMessage(Map.of("name", "a")));
        assertArrayEquals("{\"name\":\"a\"}".getBytes(StandardCharsets.UTF_8), (byte[]) json);
    }

    @Test
    public void encodesProto() {
        Message m = new Message(Map.of(2, 300, 1, "a"));
        // Tag 0 turns a Message into bytes that are compared with a fixed array, so the output
        // must not depend on Map.of's iteration order.
        assertArrayEquals(new byte[]{0x0A, 0x01, 0x61, 0x10, (byte) 0xAC, 0x02}, (byte[]) d(0).apply(m));
        fails(NullPointerException.class, null, () -> d(0).apply(null));
    }

    @Test
    public void thenUnwrapsResult() throws Exception {
        Exception e = new Exception("e");
        // Tag 13 unwraps an outcomes.Result into a task of its value; Tasks.forResult is already
        // complete, so getResult can be read at once.
        assertEquals("v", ((Task) d(13).then(Tasks.forResult(new outcomes.Result("v")))).getResult());
        // A failed input gives a task failing with the same exception object.
        assertSame(e, ((Task) d(13).then(Tasks.forException(e))).getException());
    }

    @Test
    public void thenKeepsOnlyFailure() throws Exception {
        Exception e = new Exception("e");
        // Tag 16 keeps only success or failure: a successful input becomes a successful task with
        // a null result.
        Task t = (Task) d(16).then(Tasks.forResult("x"));
        assertTrue(t.isSuccessful());
        assertNull(t.getResult());
        assertSame(e, ((Task) d(16).then(Tasks.forException(e))).getException());
    }

    @Test
    public void thenAnswersFromCache() throws Exception {
        Document found = new Document(Document.FOUND);
        // Tag 15 returns a found document itself, gives null for a known-missing one, and throws
        // for an unknown one.
        assertSame(found, d(15).then(Tasks.forResult(found)));
        assertNull(d(15).then(Tasks.forResult(new Document(Document.NO_DOCUMENT))));
        try {
            d(15).then(Tasks.forResult(new Document(Document.UNKNOWN)));
            fail();
        } catch (FirestoreException x) {
            // The unknown case is reported as UNAVAILABLE; only the message prefix is fixed.
            assertEquals(FirestoreErrorCode.UNAVAILABLE, x.code);
            assertTrue(x.getMessage().startsWith("Failed to get document from cache."));
        }
    }

    /**
     * Returns what tag 22 throws for a failed task; other exception types propagate, and returning
     * without a throw ends in AssertionError.
     */
    private static FirestoreException thenFails(Exception e) throws Exception {
        try {
            d(22).then(Tasks.forException(e));
        } catch (FirestoreException x) {
            return x;
        }
        throw new AssertionError();
    }

    @Test
    public void thenMapsFailures() throws Exception {
        // Status code 5 becomes NOT_FOUND, and its description becomes the message.
        FirestoreException x = thenFails(new FailureCauseHolder(new FailureCause(5, "no doc")));
        assertEquals("no doc", x.getMessage());
        assertEquals(FirestoreErrorCode.NOT_FOUND, x.code);
        Exception boom = new IllegalStateException("boom");
        // Other exceptions become UNKNOWN, keeping their message and the original exception as
        // cause.
        x = thenFails(boom);
        assertEquals("boom", x.getMessage());
        assertEquals(FirestoreErrorCode.UNKNOWN, x.code);
        assertSame(boom, x.getCause());
        FirestoreException own = new FirestoreException("own", FirestoreErrorCode.ABORTED);
        // A FirestoreException is rethrown as it is, not wrapped.
        assertSame(own, thenFails(own));
        assertNull(d(22).then(Tasks.forResult(null)));
    }

    /**
     * Checks that a tag sends a progress snapshot and wakes a thread waiting on the matching lock,
     * and does neither for a destroyed task.
     */
    private static void reportsAndWakes(int tag, int state, boolean resume) throws Exception {
        List<Object> sent = new ArrayList<>();
        TaskEventHelper helper = new TaskEventHelper();
        ManagedTask task = new ManagedTask();
        helper.task = task;
        // resume picks the monitor the tag must notify: resumeLock or pauseLock.
        Object lock = resume ? task.resumeLock : task.pauseLock;
        CountDownLatch ready = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            synchronized (lock) {
                ready.countDown();
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        });
        waiter.start();
        ready.await();
        // Entering the monitor after the latch means the waiter is already in wait, so a later
        // notify cannot be missed.
        synchronized (lock) {
            // The waiter holds the monitor until it waits.
        }
        // A destroyed task must neither send a snapshot nor notify.
        task.destroyed = true;
        d(tag).f(new TaskSession(helper, sent::add), new t_2(1, 2));
        // The short join only bounds the wait; a waiter that is still alive shows no notify came.
        waiter.join(100);
        assertTrue(sent.isEmpty());
        assertTrue(waiter.isAlive());
        // Once the task is live again, one snapshot is sent and its waiter is woken.
        task.destroyed = false;
        d(tag).f(new TaskSession(helper, sent::add), new t_2(1, 2));
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        // The snapshot holds 1 and 2 as long byte counts plus the tag's state code.
        assertEquals(List.of(Map.of("bytesTransferred", 1L, "totalBytes", 2L, "taskState", state)), sent);
    }

    @Test
    public void snapshotReportedResumedOrPaused() throws Exception {
        // Tag 26 reports state 1 and notifies resumeLock; tag 0 reports state 0 and notifies
        // pauseLock.
        reportsAndWakes(26, 1, true);
        reportsAndWakes(0, 0, false);
    }

    /**
     * Any requested type yields Set.of("dep"), so lookups succeed without real components.
     */
    private static final DependencyContainer C = type -> Set.of("dep");

    @Test
    public void createsSharedPools() {
        // Tags 0, 1 and 2 return the executors held in ExecutorsRegistrar's a, c and b, and
        // repeated calls on a tag give the same pool.
        assertSame(ExecutorsRegistrar.a.get(), d(0).create(C));
        assertSame(d(0).create(C), d(0).create(C));
        assertSame(ExecutorsRegistrar.c.get(), d(1).create(C));
        assertSame(ExecutorsRegistrar.b.get(), d(2).create(C));
        assertEquals(3, new HashSet<>(List.of(d(0).create(C), d(1).create(C), d(2).create(C))).size());
    }

    @Test
    public void createsMainExecutor() {
        // Tag 3 gives one shared InstanceExecutor that posts to the main looper.
        InstanceExecutor ex = (InstanceExecutor) d(3).create(C);
        assertSame(ex, d(3).create(C));
        List<Thread> ran = new ArrayList<>();
        ex.execute(() -> ran.add(Thread.currentThread()));
        assertTrue(ran.isEmpty());
        // Idling the shadow main looper runs the posted task on the main looper's thread.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);
    }

    @Test
    public void createsHolderWithOneRegistry() {
        // Resets the static registry so this test does not see one left behind by another test.
        Registry.instance = null;
        Object c1 = new Component();
        DependencyContainer c = type -> type == Component.class ? Set.of(c1) : Set.of();
        Holder h1 = (Holder) d(9).create(c);
        Holder h2 = (Holder) d(9).create(c);
        // The holder receives the components that the container returns for Component.class.
        assertEquals(Set.of(c1), h1.components);
        assertSame(Registry.instance, h1.registry);
        // Both holders share the single static Registry.instance, which starts with no entries.
        assertSame(h1.registry, h2.registry);
        assertEquals(Set.of(), h1.registry.entries);
    }

    @Test
    public void createsLibraryComponents() {
        // Tags 6 and 15 defer to the library registrars; equals is used because each call may
        // build a new object.
        assertEquals(FirestoreRegistrar.a(C), d(6).create(C));
        assertEquals(FirebaseSessionsRegistrar.a(C), d(15).create(C));
        assertNotEquals(d(6).create(C), d(15).create(C));
    }

    @Test
    public void picksCommAndMllt() {
        TaggedDispatcher h = d(0);
        // COMM with 3 and MLLT with 4 pass, and COM followed by 0 passes with 2 but not with 3, so
        // the first argument changes which id form tag 0 accepts.
        assertTrue(h.evaluate(3, 'C', 'O', 'M', 'M') && h.evaluate(4, 'M', 'L', 'L', 'T') && h.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(h.evaluate(3, 'C', 'O', 'M', 0) || h.evaluate(3, 'T', 'I', 'T', '2'));
    }

    @Test
    public void acceptsFocusedView() {
        View v = new View(RuntimeEnvironment.getApplication());
        assertFalse(d(0).accepts(v));
        // setFocusableInTouchMode also makes the view focusable, so requestFocus succeeds and tag
        // 0 then accepts the view.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        assertTrue(d(0).accepts(v));
    }

    @Test
    public void runsAction() {
        int[] calls = {0};
        // Tag 0 casts its argument to actions.Action and runs it once; the one-element array lets
        // the lambda count calls.
        d(0).accept((actions.Action) () -> calls[0]++);
        assertEquals(1, calls[0]);
        fails(ClassCastException.class, null, () -> d(0).accept("x"));
    }

    @Test
    public void suppliesExtractors() {
        // Tag 0 returns a single formats.Extractor for this file URI and an empty map.
        extractors.Extractor[] a = d(0).createExtractorsFor(Uri.parse("file:///a"), Map.of());
        extractors.Extractor[] b = d(0).createExtractorsFor(Uri.parse("file:///a"), Map.of());
        assertEquals(1, a.length);
        assertTrue(a[0] instanceof formats.Extractor);
        // Each call builds new extractor objects rather than reusing them.
        assertNotSame(a[0], b[0]);
    }

    @Test
    public void findsExtensionConstructor() throws Exception {
        // Tag 0 finds MidiExtractor's public no-argument constructor.
        assertEquals(MidiExtractor.class.getConstructor(), d(0).getExtractorConstructor());
        assertFalse(FlacLibrary.isAvailable());
        // Tag 17 finds no constructor and returns null rather than throwing.
        assertNull(d(17).getExtractorConstructor());
    }
}
