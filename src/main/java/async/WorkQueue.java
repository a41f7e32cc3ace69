/*
 * Runs tasks in submission order on a single daemon thread, which does not keep the JVM running on
 * its own.
 */
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One serial worker thread. */
public class WorkQueue {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "work-queue");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
