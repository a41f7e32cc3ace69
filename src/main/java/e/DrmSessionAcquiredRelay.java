package e;

import android.util.Pair;
import app.media.TaggedHolder;

// Variants 8 (window ids) and 4 (period ids) both relay a DRM session acquisition.
public class DrmSessionAcquiredRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final int c;
    public final int d;

    public DrmSessionAcquiredRelay(Object holder, Pair pair, int state, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = state;
        this.d = variant;
    }

    @Override
    public void run() {
        ((TaggedHolder) a).relaySessionAcquired(b, c);
    }
}
