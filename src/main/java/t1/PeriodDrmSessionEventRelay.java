package t1;

import android.util.Pair;

// DrmSessionEventRelay with variants 2 and 3 swapped: 2 relays keys removed, 3 keys loaded.
public class PeriodDrmSessionEventRelay extends app.tasks.DrmSessionEventRelay {
    public PeriodDrmSessionEventRelay(Object holder, Pair pair, int variant) {
        super(holder, pair, variant < 2 ? variant : 5 - variant);
    }
}
