package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import java.io.IOException;

// Variant 2 reports a load error for window ids (l6.r_2), variant 0 for period ids (u1.x_2).
public class f1_2 implements Runnable {
    public final Object a;
    public final Pair b;
    public final Object c;
    public final j2.a0_2 d;
    public final IOException e;
    public final boolean f;
    public final int g;

    public f1_2(Object holder, Pair pair, Object info, j2.a0_2 data, IOException error, boolean wasCanceled, int variant) {
        this.a = holder;
        this.b = pair;
        this.c = info;
        this.d = data;
        this.e = error;
        this.f = wasCanceled;
        this.g = variant;
    }

    @Override
    public void run() {
        Object dispatcher = ((TaggedHolder) a).secondary;
        int window = (Integer) b.first;
        if (g == 2) {
            ((l6.r_2) ((app.tasks.f1_2) dispatcher).h).P(window, (m7.d0_2) b.second, (m7.u_2) c, d, e, f);
        } else {
            ((u1.x_2) ((j1_2) dispatcher).h).M(window, (app.misc.e0_2) b.second, (app.misc.v_2) c, d, e, f);
        }
    }
}
