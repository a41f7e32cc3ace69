/*
 * Thread-safe list of one-shot callbacks: register adds under the lock, and runAll drains the list
 * and runs what it held.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CallbackList {
    private final List<Runnable> callbacks = new ArrayList<>();

    public synchronized void register(Runnable r) {
        callbacks.add(r);
    }

    /** Runs each registered callback once, in order, and forgets them. */
    public void runAll() {
        List<Runnable> copy;
        synchronized (this) {
            // Copied and cleared under the lock, then run outside it, so a callback can register
            // another without deadlock; that new callback waits for the next runAll.
            copy = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable r : copy) {
            r.run();
        }
    }
}
