/*
 * Deferred call that passes media load data to the holder's window event listener, with the pair
 * unpacked into an int and a WindowPeriodId.
 */
package app.tasks;

import android.util.Pair;
import app.media.TaggedHolder;
import m7.WindowPeriodId;

public class MediaLoadDataRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final j2.MediaLoadData c;
    public final int d;

    public MediaLoadDataRelay(Object holder, Pair pair, j2.MediaLoadData data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = data;
        this.d = variant;
    }

    @Override
    public void run() {
        l6.WindowEventListener listener = (l6.WindowEventListener) ((WindowEventDispatcher) ((TaggedHolder) a).secondary).h;
        // Only variant 1 goes to y; every other value, including 0, goes to x.
        if (d == 1) {
            listener.y((Integer) b.first, (WindowPeriodId) b.second, c);
        } else {
            listener.x((Integer) b.first, (WindowPeriodId) b.second, c);
        }
    }
}
