package auth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import loading.DataLoader;

// Loads on the calling thread: runs the sign-in steps, waits until each has released one permit,
// then hands the (Void) result to the listener unless the load was cancelled or abandoned meanwhile.
public class SignInTaskLoader extends DataLoader {
    public final Semaphore semaphore = new Semaphore(0);
    public final List<Runnable> steps = new ArrayList<>();

    public void forceLoad() {
        int load;
        synchronized (this) {
            load = ++loadId;
        }
        for (Runnable step : steps) {
            step.run();
        }
        semaphore.acquireUninterruptibly(steps.size());
        synchronized (this) {
            if (load != loadId || abandoned || listener == null) {
                return;
            }
        }
        listener.setValue(null);
    }
}
