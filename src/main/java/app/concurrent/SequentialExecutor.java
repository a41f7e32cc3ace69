package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import common.Checks;

/**
 * An {@link Executor} that ensures that all {@link Runnable} tasks submitted are executed in order
 * using the provided {@link Executor}, and serially such that no two will ever be running at the
 * same time.
 */
public final class SequentialExecutor implements Executor {
  /** No worker is queued or running. */
  static final int SUSPENDED = 1;

  /** The worker is being handed to the delegate. */
  static final int QUEUED = 2;

  /** The worker was handed to the delegate and has not started a run since. */
  static final int WAITING = 3;

  /** The worker is draining the queue. */
  static final int RUNNING = 4;

  /** The {@link Executor} that will execute these {@link Runnable} instances. */
  public final Executor delegate;

  public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

  public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();

  /**
   * state and runCount are guarded by the queue's monitor.
   */
  public int state = SUSPENDED;

  public long runCount = 0;

  /**
   * One drain worker is reused for every hand-off to the delegate.
   */
  public final SequentialExecutorWorker worker = new SequentialExecutorWorker(this);

  /** Creates a new {@link SequentialExecutor} backed by a {@link Executor delegate}. */
  public SequentialExecutor(Executor delegate) {
    if (delegate == null) {
      throw new NullPointerException("null reference");
    }
    this.delegate = delegate;
  }

  @Override
  public void execute(final Runnable task) {
    Checks.notNull(task);
    final SequentialExecutorWorker submittedWorker;
    final long oldRunCount;
    synchronized (queue) {
      // The worker is running or already handed over, so it will pick the task up.
      if (state == RUNNING || state == WAITING) {
        queue.add(task);
        return;
      }
      oldRunCount = runCount;
      // submittedWorker is a submitted task whose sole (internal) responsibility
      // is to execute THIS task ("{@code task}").
      submittedWorker = new SequentialExecutorWorker(this, task);
      // The wrapper's identity lets a rejected hand-off remove exactly this entry.
      queue.add(submittedWorker);
      state = QUEUED;
    }
    try {
      // Called without the lock held, so a delegate that blocks or runs the worker inline does not
      // hold up other submitters.
      delegate.execute(worker);
    } catch (RuntimeException | Error t) {
      boolean removed;
      synchronized (queue) {
        // The wrapper can only be taken back while no worker has started on it.
        removed =
            (state == SUSPENDED || state == QUEUED)
                && queue.removeLastOccurrence(submittedWorker);
        // Propagate anything but a rejection, and a rejection whose task was taken back.
        if (!(t instanceof RejectedExecutionException) || removed) {
          throw t;
        }
      }
      // A running worker already holds the task, so the rejection is ignored.
      return;
    }

    // If the state isn't QUEUED, we know we've started executing.
    if (state != QUEUED) {
      return;
    }
    synchronized (queue) {
      // Only mark the worker as waiting if no run has started in between.
      if (oldRunCount == runCount && state == QUEUED) {
        state = WAITING;
      }
    }
  }

  @Override
  public String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
  }
}
