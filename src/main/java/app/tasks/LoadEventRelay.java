/*
 * Deferred call that delivers a load event to a window event listener. The pair's first value is
 * read as an int and its second as a WindowPeriodId, and e picks which listener method gets the
 * load info and data.
 */
package app.tasks;

import android.util.Pair;
import app.media.TaggedHolder;
import m7.WindowPeriodId;

public class LoadEventRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final Object c;
    public final j2.MediaLoadData d;
    public final int e;

    public LoadEventRelay(Object holder, Pair pair, Object info, j2.MediaLoadData data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = info;
        this.d = data;
        this.e = variant;
    }

    @Override
    public void run() {
        // The listener is looked up through the holder's secondary WindowEventDispatcher only when
        // run executes, so a change to h before then is seen.
        l6.WindowEventListener listener = (l6.WindowEventListener) ((WindowEventDispatcher) ((TaggedHolder) a).secondary).h;
        // Unboxing throws NullPointerException if the pair's first value is null.
        int window = (Integer) b.first;
        WindowPeriodId id = (WindowPeriodId) b.second;
        switch (e) {
            case 2:
                listener.C(window, id, (m7.WindowLoadEventInfo) c, d);
                break;
            case 1:
                listener.E(window, id, (m7.WindowLoadEventInfo) c, d);
                break;
            default:
                listener.r(window, id, (m7.WindowLoadEventInfo) c, d);
                break;
        }
    }
}
