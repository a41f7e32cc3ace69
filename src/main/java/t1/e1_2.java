package t1;

import android.util.Pair;
import app.media.TaggedHolder;

public class e1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final int c;

    public e1_2(Object holder, Pair pair, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = variant;
    }

    @Override
    public void run() {
        TaggedHolder holder = (TaggedHolder) a;
        switch (c) {
            case 0:
                holder.relaySessionReleased(b);
                break;
            case 1:
                holder.relayKeysRestored(b);
                break;
            case 2:
                holder.relayKeysRemoved(b);
                break;
            default:
                holder.relayKeysLoaded(b);
                break;
        }
    }
}
