/*
 * Queue wrapper exposing a worker whose shutdown flag is volatile, so other threads see its
 * changes.
 */
package app.async;

public class AsyncQueue {
    public static class Worker {
        public volatile boolean shuttingDown;

        public boolean isShuttingDown() {
            return shuttingDown;
        }
    }

    public final Worker executor = new Worker();
}
