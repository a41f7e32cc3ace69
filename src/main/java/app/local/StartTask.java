/*
 * Task that marks one part of a LocalStore as started, chosen by kind.
 */
package app.local;

public class StartTask implements Runnable {
    public final LocalStore store;
    public final int kind;

    public StartTask(LocalStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 flags the index manager, and kind 1 flags the mutation queue that is current when
        // the task runs, not when it was built; other kinds do nothing.
        switch (kind) {
            case 0:
                store.indexManagerStarted = true;
                return;
            case 1:
                store.mutationQueue.started = true;
                return;
        }
    }
}
