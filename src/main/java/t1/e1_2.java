package t1;

import android.util.Pair;

// app.tasks.c1_2 with variants 2 and 3 swapped: 2 relays keys removed, 3 keys loaded.
public class e1_2 extends app.tasks.c1_2 {
    public e1_2(Object holder, Pair pair, int variant) {
        super(holder, pair, variant < 2 ? variant : 5 - variant);
    }
}
