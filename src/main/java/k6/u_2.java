package k6;

import app.media.TaggedHolder;
import java.util.concurrent.atomic.AtomicReference;

// Variant 15 stores the arrived component in the holder's AtomicReference.
public class u_2 implements za.s_2.Handler {
    public final Object a;
    public final int b;

    public u_2(Object holder, int variant) {
        this.a = holder;
        this.b = variant;
    }

    @Override
    public void a(Object value) {
        ((AtomicReference) ((TaggedHolder) a).secondary).set((wa.b_2) value);
    }
}
