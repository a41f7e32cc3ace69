/*
 * Runnable that delivers one period-scoped load event: run resolves the listener through the
 * holder's secondary dispatcher, takes the window index and MediaPeriodId from b's first and
 * second elements, and picks a callback by switching on the inherited e.
 */
package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.MediaPeriodId;
import app.misc.PeriodLoadEventInfo;

// LoadEventRelay for period ids: variants 0, 2 and 1 relay G, J and O to the PeriodEventListener listener.
public class PeriodLoadEventRelay extends app.tasks.LoadEventRelay {
    public PeriodLoadEventRelay(Object holder, Pair pair, PeriodLoadEventInfo info, j2.MediaLoadData data, int variant) {
        super(holder, pair, info, data, variant);
    }

    @Override
    public void run() {
        u1.PeriodEventListener listener = (u1.PeriodEventListener) ((PeriodEventDispatcher) ((TaggedHolder) a).secondary).h;
        int window = (Integer) b.first;
        MediaPeriodId id = (MediaPeriodId) b.second;
        switch (e) {
            case 0:
                listener.G(window, id, (PeriodLoadEventInfo) c, d);
                break;
            case 2:
                listener.J(window, id, (PeriodLoadEventInfo) c, d);
                break;
            // Every value other than 0 and 2 lands here, not just 1.
            default:
                listener.O(window, id, (PeriodLoadEventInfo) c, d);
                break;
        }
    }
}
