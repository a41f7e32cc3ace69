package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.e0_2;
import app.misc.v_2;

public class d1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final v_2 c;
    public final j2.a0_2 d;
    public final int e;

    public d1_2(Object holder, Pair pair, v_2 info, j2.a0_2 data, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = info;
        this.d = data;
        this.e = variant;
    }

    @Override
    public void run() {
        u1.x_2 listener = (u1.x_2) ((j1_2) ((TaggedHolder) a).secondary).h;
        int window = (Integer) b.first;
        e0_2 id = (e0_2) b.second;
        switch (e) {
            case 0:
                listener.G(window, id, c, d);
                break;
            case 2:
                listener.J(window, id, c, d);
                break;
            default:
                listener.O(window, id, c, d);
                break;
        }
    }
}
