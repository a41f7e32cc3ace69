/*
 * AndroidX fragment counterpart that drains its callback list whenever onStop is called.
 */
package app.core;

import androidx.fragment.app.Fragment;

public class StopObserverSupportFragment extends Fragment {
    public final CallbackList callbacks = new CallbackList();

    @Override
    public void onStop() {
        super.onStop();
        callbacks.runAll();
    }
}
