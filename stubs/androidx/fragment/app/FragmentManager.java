// Stand-in for the AndroidX support FragmentManager: keeps the added fragments by tag and applies committed records.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    final Map<String, Fragment> added = new LinkedHashMap<>();
    final List<BackStackRecord> pending = new ArrayList<>();

    public Fragment findFragmentByTag(String tag) {
        return added.get(tag);
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        boolean any = !pending.isEmpty();
        for (BackStackRecord record : pending) {
            added.putAll(record.adds);
        }
        pending.clear();
        return any;
    }

    /** Nothing is postponed in this stand-in. */
    public void forcePostponedTransactions() {
    }

    void dispatchStop() {
        for (Fragment f : new ArrayList<>(added.values())) {
            f.onStop();
        }
    }
}
