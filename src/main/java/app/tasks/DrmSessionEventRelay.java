/*
 * Deferred call that, when run, forwards the pair to one of four relay methods on the holder, with
 * c choosing which one. The constructor only captures its arguments, so nothing happens until run.
 */
package app.tasks;

import android.util.Pair;
import app.media.TaggedHolder;

public class DrmSessionEventRelay implements Runnable {
    public final Object a;
    public final Pair b;
    public final int c;

    public DrmSessionEventRelay(Object holder, Pair pair, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = variant;
    }

    @Override
    public void run() {
        // a must be a TaggedHolder, otherwise run throws ClassCastException.
        TaggedHolder holder = (TaggedHolder) a;
        switch (c) {
            case 0:
                holder.relaySessionReleased(b);
                break;
            case 1:
                holder.relayKeysRestored(b);
                break;
            case 2:
                holder.relayKeysLoaded(b);
                break;
            // Any variant other than 0, 1 or 2 reaches relayKeysRemoved.
            default:
                holder.relayKeysRemoved(b);
                break;
        }
    }
}
