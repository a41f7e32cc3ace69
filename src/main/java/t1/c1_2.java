package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.e0_2;

// app.tasks.b1_2 for period ids: variant 0 relays L, 1 relays K to the u1.x_2 listener.
public class c1_2 extends app.tasks.b1_2 {
    public c1_2(Object holder, Pair pair, j2.a0_2 data, int variant) {
        super(holder, pair, data, variant);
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
