package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

import app.tasks.TaskRunner;

/** Executor wrapper that bounds the number of concurrent tasks. */
public final class BoundedExecutor implements Executor {
  public final Semaphore permits;
  public final Executor delegate;
  public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

  public BoundedExecutor(int concurrency, Executor delegate) {
    if (concurrency <= 0) {
      throw new IllegalArgumentException("concurrency must be positive.");
    }
    this.delegate = delegate;
    // Fair, so waiting acquirers are served in order. The permit count is the most tasks handed to
    // the delegate at once.
    this.permits = new Semaphore(concurrency, true);
  }

  @Override
  public final void execute(Runnable command) {
    // Queued before draining, so the task is picked up even when no permit is free right now.
    queue.offer(command);
    drain();
  }

  public final void drain() {
    while (permits.tryAcquire()) {
      Runnable task = queue.poll();
      if (task == null) {
        // The permit is returned at once when the queue is empty, so a drain that finds no work
        // never reduces the count.
        permits.release();
        if (queue.isEmpty()) break; else continue;
      }
      try {
        delegate.execute(new TaskRunner(17, this, task));
      } catch (RejectedExecutionException e) {
        // A delegate that refuses the task gives its permit back, and the refusal reaches the caller.
        permits.release();
        throw e;
      }
    }
  }
}
