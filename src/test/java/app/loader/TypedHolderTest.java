/*
 * Plain JUnit tests for TypedHolder, whose constructor overload chooses a role, so target, payload
 * and flag mean different things in each test. Some tests pass an int tag to pick the role (4 for
 * asset path entries, 7 or 9 for a future slot or base address). Others pick it by argument types:
 * a Firestore instance makes a write batch, a ParseContext and FieldPath make a field-path child
 * context, and a StreamJob makes a stream iterator. Each test builds one holder, drives its
 * operations and checks the fields or side objects it fills.
 */
package app.loader;

import static org.junit.Assert.*;

import accumulate.ParseContext;
import callbacks.ContextCallback;
import com.google.firebase.firestore.FirebaseFirestore;
import entries.HandlerEntry;
import handlers.PathHandler;
import java.io.InputStream;
import java.util.*;
import java.util.concurrent.*;
import model.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import parsed.DataSource;
import parsed.ParsedWrite.Mutation;
import paths.FieldPath;
import writes.*;

public class TypedHolderTest {
    /**
     * Shared one-segment paths for the parse-context tests.
     */
    private static final FieldPath A = FieldPath.of("a"), B = FieldPath.of("b");

    /**
     * Asserts both the exception type and its exact message.
     */
    private static void thrown(Class<? extends Throwable> type, String message, ThrowingRunnable r) {
        assertEquals(message, assertThrows(type, r).getMessage());
    }

    @Test
    public void assetHostCollectsEntries() {
        // Tag 4 makes an asset-host holder: target is a fixed host name and payload collects the
        // handler entries in the order they were added.
        TypedHolder h = new TypedHolder(4);
        PathHandler p = new PathHandler() {};
        h.addEntry("/assets/", p);
        h.addEntry("/res/", p);
        assertEquals("appassets.androidplatform.net", h.target);
        assertEquals(List.of(new HandlerEntry("/assets/", p), new HandlerEntry("/res/", p)), h.payload);
    }

    @Test
    public void futureKeptUnlessStopped() {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        // Scheduled a day ahead and the executor is shut down at once, so the futures never run;
        // only their identity matters.
        ScheduledFuture<?> f1 = ex.schedule(() -> {}, 1, TimeUnit.DAYS), f2 = ex.schedule(() -> {}, 1, TimeUnit.DAYS);
        ex.shutdownNow();
        TypedHolder h = new TypedHolder(null, new Object(), false, 7);
        h.setFuture(f1);
        assertSame(f1, h.payload);
        // flag true marks the holder as stopped, so setFuture ignores f2 and keeps the first
        // future.
        h.flag = true;
        h.setFuture(f2);
        assertSame(f1, h.payload);
        // A holder from the one-int constructor cannot take a future and throws.
        assertThrows(NullPointerException.class, () -> new TypedHolder(7).setFuture(f1));
    }

    @Test
    public void intsCommaSeparated() {
        StringBuilder sb = new StringBuilder();
        TypedHolder h = new TypedHolder(null, sb);
        // flag starts true to mark that nothing has been written yet; each addValue clears it and
        // writes ", " before every value after the first: 1 gives "1", then "1, 2", then "1, 2,
        // 3".
        assertTrue(h.flag);
        for (int v = 1; v <= 3; v++) {
            h.addValue(null, v);
            assertFalse(h.flag);
        }
        assertEquals("1, 2, 3", sb.toString());
    }

    @Test
    public void baseAddress() {
        // The boolean selects the scheme: true gives https, false gives http.
        assertEquals("https://example.com", new TypedHolder("example.com", null, true, 9).toString());
        assertEquals("http://example.com", new TypedHolder("example.com", null, false, 9).toString());
    }

    @Test
    public void writeBatchAddsWrites() {
        // doc belongs to fs; fs2 only supplies a document from another instance.
        FirebaseFirestore fs = new FirebaseFirestore(), fs2 = new FirebaseFirestore();
        DocumentHandle doc = new DocumentHandle(fs, "rooms/r1");
        TypedHolder batch = new TypedHolder(fs);
        Map<String, Object> data = Map.of("a", 1, "b", Map.of("c", 2));
        // A write without merge stores the full data and no mask.
        batch.addWrite(doc, data, new WriteOptions(false, null));
        List<FieldPath> mask = List.of(FieldPath.of("b", "c"));
        // A merge with a mask keeps only the masked fields: {a:1, b:{c:2}} with mask b.c becomes
        // {b:{c:2}}.
        batch.addWrite(doc, data, new WriteOptions(true, mask));
        WriteCondition none = WriteCondition.DEFAULT;
        assertEquals(List.of(new Mutation("rooms/r1", data, null, none),
                new Mutation("rooms/r1", Map.of("b", Map.of("c", 2)), mask, none)), batch.payload);
        // k(doc) runs before the options check.
        assertThrows(IllegalArgumentException.class, () -> batch.addWrite(new DocumentHandle(fs2, "r"), data, null));
        thrown(NullPointerException.class, "Provided options must not be null.", () -> batch.addWrite(doc, data, null));
        // flag true marks the batch as committed; later writes are refused and the payload stays
        // at two mutations.
        batch.flag = true;
        thrown(IllegalStateException.class, "A write batch can no longer be used after commit() has been called.",
                () -> batch.addWrite(doc, data, new WriteOptions(false, null)));
        assertEquals(2, ((List<?>) batch.payload).size());
    }

    @Test
    public void childContextsCheckNames() {
        ParseContext ctx = new ParseContext(DataSource.SET);
        // copy appends B to the parent path, giving a.b, and keeps the same context with flag
        // false.
        TypedHolder child = new TypedHolder(ctx, A).copy(B);
        assertEquals(13, child.className);
        assertSame(ctx, child.target);
        assertEquals(FieldPath.of("a", "b"), child.payload);
        assertFalse(child.flag);
        // A SET context rejects a segment that begins and ends with "__", and the message quotes
        // the full joined path a.__x__.
        thrown(IllegalArgumentException.class,
                "Invalid data. Document fields cannot begin and end with \"__\" (found in field a.__x__)",
                () -> new TypedHolder(ctx, A).copy(FieldPath.of("__x__")));
        // An ARRAY_ARGUMENT context skips that check and accepts the same segment.
        TypedHolder arg = new TypedHolder(new ParseContext(DataSource.ARRAY_ARGUMENT), A);
        assertEquals(FieldPath.of("a", "__x__"), arg.copy(FieldPath.of("__x__")).payload);
        // A holder with no path stays pathless after copy, so empty-name checks fall to
        // validateFieldPath.
        TypedHolder none = new TypedHolder(ctx, (FieldPath) null).copy(FieldPath.of(""));
        assertNull(none.payload);
        thrown(IllegalArgumentException.class, "Invalid data. Document fields must not be empty",
                () -> none.validateFieldPath(""));
    }

    @Test
    public void recordsMaskAndTransforms() {
        ParseContext ctx = new ParseContext(DataSource.UPDATE);
        TypedHolder h = new TypedHolder(ctx, A);
        TransformOperation op = new TransformOperation() {};
        // addKey adds to the context's field mask and addPair appends a FieldTransform; both go to
        // the shared context, not to the holder.
        h.addKey(A);
        h.addPair(B, op);
        assertEquals(Set.of(A), ctx.fieldMask);
        assertEquals(List.of(new FieldTransform(B, op)), ctx.transforms);
    }

    @Test
    public void streamsAfterOneStart() {
        jobs.StreamJob job = new jobs.StreamJob();
        streams.StreamQueue q = new streams.StreamQueue();
        InputStream s1 = InputStream.nullInputStream(), s2 = InputStream.nullInputStream();
        q.queue.addAll(List.of(s1, s2));
        job.state = q;
        int[] runs = {0};
        // The job's state queue supplies the streams; the runnable is the start action.
        TypedHolder h = new TypedHolder(job, () -> runs[0]++, 3);
        assertSame(s1, h.next());
        assertSame(s2, h.next());
        // After the queue is drained next returns null, and the start action ran once across all
        // three calls.
        assertNull(h.next());
        assertEquals(1, runs[0]);
    }

    @Test
    public void copiesTreeChildIntoMap() {
        Map<String, Object> map = new HashMap<>();
        TypedHolder h = new TypedHolder(null, map, false, 0);
        // The node returns "x" when asked with export true and "Ann" otherwise; the map gets
        // "Ann", so apply reads the child with export false and returns null.
        assertNull(h.apply(new keys.TreeKey("name"), (nodes.TreeNode) export -> export ? "x" : "Ann", null));
        assertEquals(Map.of("name", "Ann"), map);
    }

    @Test
    public void registersWrappedCallback() {
        ContextCallback inner = c -> {};
        ParseContext ctx = new ParseContext(DataSource.SET);
        // applyTo registers the inner callback under itself with flags {true, false}.
        new TypedHolder(inner).applyTo(ctx);
        assertArrayEquals(new boolean[] {true, false}, ctx.callbacks.get(inner));
        // Tag 15 with true sets the second flag as well, overwriting the earlier entry for the
        // same callback.
        new TypedHolder(null, inner, true, 15).applyTo(ctx);
        assertArrayEquals(new boolean[] {true, true}, ctx.callbacks.get(inner));
    }
}
