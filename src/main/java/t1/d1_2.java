package t1;

import android.util.Pair;
import app.media.TaggedHolder;
import app.misc.e0_2;
import app.misc.v_2;

// app.tasks.a1_2 for period ids: variants 0, 2 and 1 relay G, J and O to the u1.x_2 listener.
public class d1_2 extends app.tasks.a1_2 {
    public d1_2(Object holder, Pair pair, v_2 info, j2.a0_2 data, int variant) {
        super(holder, pair, info, data, variant);
    }

    @Override
    public void run() {
        u1.x_2 listener = (u1.x_2) ((j1_2) ((TaggedHolder) a).secondary).h;
        int window = (Integer) b.first;
        e0_2 id = (e0_2) b.second;
        switch (e) {
            case 0:
                listener.G(window, id, (v_2) c, d);
                break;
            case 2:
                listener.J(window, id, (v_2) c, d);
                break;
            default:
                listener.O(window, id, (v_2) c, d);
                break;
        }
    }
}
