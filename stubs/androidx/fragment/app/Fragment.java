// Stand-in for the AndroidX support Fragment: a fragment the support FragmentManager adds and stops.
package androidx.fragment.app;

public class Fragment {
    boolean removing;

    public final boolean isRemoving() {
        return removing;
    }

    /** Called by the manager when its activity stops. */
    public void onStop() {
    }
}
