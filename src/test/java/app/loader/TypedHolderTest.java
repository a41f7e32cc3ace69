package app.loader;

import static org.junit.Assert.*;

import accumulate.ParseContext;
import callbacks.ContextCallback;
import com.google.firebase.firestore.FirebaseFirestore;
import entries.HandlerEntry;
import handlers.PathHandler;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.*;
import java.util.concurrent.*;
import jobs.StreamJob;
import keys.TreeKey;
import model.FieldTransform;
import model.TransformOperation;
import model.WriteCondition;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import parsed.DataSource;
import paths.FieldPath;
import streams.StreamQueue;
import writes.DocumentHandle;
import writes.WriteOptions;

public class TypedHolderTest {
    private static final FieldPath A = FieldPath.of("a");

    private static void throwsWith(Class<? extends Throwable> type, String message, ThrowingRunnable r) {
        assertEquals(message, assertThrows(type, r).getMessage());
    }

    @Test
    public void assetHostCollectsEntries() {
        TypedHolder h = new TypedHolder(4);
        PathHandler p1 = new PathHandler() {}, p2 = new PathHandler() {};
        h.addEntry("/assets/", p1);
        h.addEntry("/res/", p2);
        assertEquals("appassets.androidplatform.net", h.target);
        assertEquals(List.of(new HandlerEntry("/assets/", p1), new HandlerEntry("/res/", p2)), h.payload);
    }

    @Test
    public void futureKeptUnlessStopped() {
        Object lock = new Object();
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> f1 = ex.schedule(() -> {}, 1, TimeUnit.DAYS), f2 = ex.schedule(() -> {}, 1, TimeUnit.DAYS);
        ex.shutdownNow();
        TypedHolder h = new TypedHolder(null, lock, false, 7);
        h.setFuture(f1);
        assertSame(f1, h.payload);
        h.flag = true;
        h.setFuture(f2);
        assertSame(f1, h.payload);
        assertThrows(NullPointerException.class, () -> new TypedHolder(7).setFuture(f1));
    }

    @Test
    public void intsCommaSeparated() {
        StringBuilder sb = new StringBuilder();
        TypedHolder h = new TypedHolder(null, sb);
        assertTrue(h.flag);
        h.addValue(null, 1);
        assertFalse(h.flag);
        h.addValue(null, 2);
        h.addValue(null, 3);
        assertEquals("1, 2, 3", sb.toString());
    }

    @Test
    public void baseAddress() {
        assertEquals("https://example.com", new TypedHolder("example.com", null, true, 9).toString());
        assertEquals("http://example.com", new TypedHolder("example.com", null, false, 9).toString());
    }

    @Test
    public void writeBatchAddsWrites() {
        FirebaseFirestore fs = new FirebaseFirestore();
        DocumentHandle doc = new DocumentHandle(fs, "rooms/r1");
        TypedHolder batch = new TypedHolder(fs);
        Map<String, Object> data = Map.of("a", 1, "b", Map.of("c", 2));
        batch.addWrite(doc, data, new WriteOptions(false, null));
        List<FieldPath> mask = List.of(FieldPath.of("b", "c"));
        batch.addWrite(doc, data, new WriteOptions(true, mask));
        assertEquals(List.of(fs.h.parse(data).toMutation(doc.key, WriteCondition.DEFAULT),
                new parsed.ParsedWrite.Mutation("rooms/r1", Map.of("b", Map.of("c", 2)), mask, WriteCondition.DEFAULT)),
                batch.payload);
        throwsWith(IllegalArgumentException.class, "Provided document reference is from a different Cloud Firestore instance.",
                () -> batch.addWrite(new DocumentHandle(new FirebaseFirestore(), "rooms/r1"), data, null));
        throwsWith(NullPointerException.class, "Provided options must not be null.", () -> batch.addWrite(doc, data, null));
        batch.flag = true;
        throwsWith(IllegalStateException.class, "A write batch can no longer be used after commit() has been called.",
                () -> batch.addWrite(doc, data, new WriteOptions(false, null)));
        assertEquals(2, ((List<?>) batch.payload).size());
    }

    @Test
    public void childContextsCheckFieldNames() {
        ParseContext ctx = new ParseContext(DataSource.SET);
        TypedHolder child = new TypedHolder(ctx, A).copy(FieldPath.of("b"));
        assertEquals(13, child.className);
        assertSame(ctx, child.target);
        assertEquals(FieldPath.of("a", "b"), child.payload);
        assertFalse(child.flag);
        throwsWith(IllegalArgumentException.class,
                "Invalid data. Document fields cannot begin and end with \"__\" (found in field a.__x__)",
                () -> new TypedHolder(ctx, A).copy(FieldPath.of("__x__")));
        TypedHolder arg = new TypedHolder(new ParseContext(DataSource.ARRAY_ARGUMENT), A);
        assertEquals(FieldPath.of("a", "__x__"), arg.copy(FieldPath.of("__x__")).payload);
        TypedHolder none = new TypedHolder(ctx, (FieldPath) null).copy(FieldPath.of(""));
        assertNull(none.payload);
        throwsWith(IllegalArgumentException.class, "Invalid data. Document fields must not be empty",
                () -> none.validateFieldPath(""));
    }

    @Test
    public void recordsMaskAndTransforms() {
        ParseContext ctx = new ParseContext(DataSource.UPDATE);
        TypedHolder h = new TypedHolder(ctx, A);
        TransformOperation op = new TransformOperation() {};
        h.addKey(A);
        h.addPair(FieldPath.of("b"), op);
        assertEquals(Set.of(A), ctx.fieldMask);
        assertEquals(new FieldTransform(FieldPath.of("b"), op), ctx.transforms.get(ctx.transforms.size() - 1));
    }

    @Test
    public void streamsHandedOutAfterOneStart() {
        StreamJob job = new StreamJob();
        StreamQueue q = new StreamQueue();
        InputStream s1 = new ByteArrayInputStream(new byte[0]), s2 = new ByteArrayInputStream(new byte[0]);
        q.queue.addAll(List.of(s1, s2));
        job.state = q;
        int[] runs = {0};
        TypedHolder h = new TypedHolder(job, () -> runs[0]++, 3);
        assertSame(s1, h.next());
        assertSame(s2, h.next());
        assertNull(h.next());
        assertEquals(1, runs[0]);
    }

    @Test
    public void copiesTreeChildIntoMap() {
        Map<String, Object> map = new HashMap<>();
        TypedHolder h = new TypedHolder(null, map, false, 0);
        assertNull(h.apply(new TreeKey("name"), (nodes.TreeNode) export -> export ? "x" : "Ann", null));
        assertEquals(Map.of("name", "Ann"), map);
    }

    @Test
    public void registersWrappedCallback() {
        ContextCallback inner = c -> {};
        ParseContext ctx = new ParseContext(DataSource.SET);
        new TypedHolder(inner).applyTo(ctx);
        assertArrayEquals(new boolean[] {true, false}, ctx.callbacks.get(inner));
        TypedHolder flagged = new TypedHolder(inner);
        flagged.flag = true;
        flagged.applyTo(ctx);
        assertArrayEquals(new boolean[] {true, true}, ctx.callbacks.get(inner));
    }
}
