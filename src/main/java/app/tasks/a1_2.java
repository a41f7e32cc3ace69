package app.tasks;

import android.util.Pair;
import app.media.TaggedHolder;
import m7.d0_2;

public class a1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final Object c;
    public final j2.a0_2 d;
    public final int e;

    public a1_2(Object holder, Pair pair, Object info, j2.a0_2 data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = info;
        this.d = data;
        this.e = variant;
    }

    @Override
    public void run() {
        l6.r_2 listener = (l6.r_2) ((f1_2) ((TaggedHolder) a).secondary).h;
        int window = (Integer) b.first;
        d0_2 id = (d0_2) b.second;
        switch (e) {
            case 2:
                listener.C(window, id, (m7.u_2) c, d);
                break;
            case 1:
                listener.E(window, id, (m7.u_2) c, d);
                break;
            default:
                listener.r(window, id, (m7.u_2) c, d);
                break;
        }
    }
}
