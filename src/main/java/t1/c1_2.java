package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.e0_2;

public class c1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final j2.a0_2 c;
    public final int d;

    public c1_2(Object holder, Pair pair, j2.a0_2 data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = data;
        this.d = variant;
    }

    @Override
    public void run() {
        u1.x_2 listener = (u1.x_2) ((j1_2) ((TaggedHolder) a).secondary).h;
        if (d == 0) {
            listener.L((Integer) b.first, (e0_2) b.second, c);
        } else {
            listener.K((Integer) b.first, (e0_2) b.second, c);
        }
    }
}
