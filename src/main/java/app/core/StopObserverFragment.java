/*
 * Framework fragment that runs its registered callbacks each time it stops.
 */
package app.core;

import android.app.Fragment;

public class StopObserverFragment extends Fragment {
    public final CallbackList callbacks = new CallbackList();

    @Override
    public void onStop() {
        // The super call comes first, because Android throws SuperNotCalledException when onStop
        // skips it.
        super.onStop();
        callbacks.runAll();
    }
}
