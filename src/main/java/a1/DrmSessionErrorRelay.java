package a1;

import android.util.Pair;
import app.media.TaggedHolder;

// Variants 16 (window ids) and 5 (period ids) both relay a DRM session error.
public class DrmSessionErrorRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final Exception c;
    public final int d;

    public DrmSessionErrorRelay(Object holder, Pair pair, Exception e, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = e;
        this.d = variant;
    }

    @Override
    public void run() {
        ((TaggedHolder) a).relaySessionError(b, c);
    }
}
