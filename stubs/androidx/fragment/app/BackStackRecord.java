// Stand-in for the AndroidX support BackStackRecord: a transaction of fragment adds handed to its manager.
package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class BackStackRecord {
    final FragmentManager manager;
    final Map<String, Fragment> adds = new LinkedHashMap<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerViewId, Fragment f, String tag, int opcmd) {
        adds.put(tag, f);
    }

    /** Queues the record on the manager; it is not put on the back stack, so the id is -1. */
    public int commitInternal(boolean allowStateLoss) {
        manager.pending.add(this);
        return -1;
    }
}
