/*
 * Runnable that hands one load error, its load data and the canceled flag to a listener: run finds
 * the dispatcher in the holder's secondary field, reads the window index from the pair's first
 * element, and casts the pair's second element and the info to the id and info types of the chosen
 * branch.
 */
package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import java.io.IOException;

// Variant 2 reports a load error for window ids (WindowEventListener), variant 0 for period ids (PeriodEventListener).
public class LoadErrorRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final Object c;
    public final j2.MediaLoadData d;
    public final IOException e;
    public final boolean f;
    public final int g;

    public LoadErrorRelay(Object holder, Pair pair, Object info, j2.MediaLoadData data, IOException error, boolean wasCanceled, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = info;
        this.d = data;
        this.e = error;
        this.f = wasCanceled;
        this.g = variant;
    }

    @Override
    public void run() {
        Object dispatcher = ((TaggedHolder) a).secondary;
        int window = (Integer) b.first;
        // Every variant other than 2 takes the period branch, not only 0.
        if (g == 2) {
            ((l6.WindowEventListener) ((app.tasks.WindowEventDispatcher) dispatcher).h).P(window, (m7.WindowPeriodId) b.second, (m7.WindowLoadEventInfo) c, d, e, f);
        } else {
            ((u1.PeriodEventListener) ((PeriodEventDispatcher) dispatcher).h).M(window, (app.misc.MediaPeriodId) b.second, (app.misc.PeriodLoadEventInfo) c, d, e, f);
        }
    }
}
