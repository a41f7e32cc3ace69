package app.tasks;

import android.util.Pair;
import app.media.TaggedHolder;
import m7.d0_2;

public class b1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final j2.a0_2 c;
    public final int d;

    public b1_2(Object holder, Pair pair, j2.a0_2 data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = data;
        this.d = variant;
    }

    @Override
    public void run() {
        l6.r_2 listener = (l6.r_2) ((f1_2) ((TaggedHolder) a).secondary).h;
        if (d == 1) {
            listener.y((Integer) b.first, (d0_2) b.second, c);
        } else {
            listener.x((Integer) b.first, (d0_2) b.second, c);
        }
    }
}
