/*
 * Runnable that delivers one period-scoped media load data event: run resolves the listener
 * through the holder's secondary dispatcher and passes the window index, MediaPeriodId and
 * inherited c to one of two callbacks.
 */
package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.MediaPeriodId;

// MediaLoadDataRelay for period ids: variant 0 relays L, 1 relays K to the PeriodEventListener listener.
public class PeriodMediaLoadDataRelay extends app.tasks.MediaLoadDataRelay {
    public PeriodMediaLoadDataRelay(Object holder, Pair pair, j2.MediaLoadData data, int variant) {
        super(holder, pair, data, variant);
    }

    @Override
    public void run() {
        u1.PeriodEventListener listener = (u1.PeriodEventListener) ((PeriodEventDispatcher) ((TaggedHolder) a).secondary).h;
        // Any nonzero d takes the K call.
        if (d == 0) {
            listener.L((Integer) b.first, (MediaPeriodId) b.second, c);
        } else {
            listener.K((Integer) b.first, (MediaPeriodId) b.second, c);
        }
    }
}
