package app.concurrent;

import java.util.logging.Level;

import util.States;

/**
 * Worker runnable that either runs a single task or continually drains the queue of its
 * {@link SequentialExecutor}.
 */
public final class SequentialExecutorWorker implements Runnable {

  /** 0 runs {@link #task} once, 1 drains the owner's queue. */
  public int mode;
  public final SequentialExecutor owner;
  public Runnable task;

  /** Continuously drain the queue until there's nothing left to do. */
  public SequentialExecutorWorker(SequentialExecutor owner) {
    this.mode = 1;
    this.owner = owner;
    this.task = null;
  }

  /**
   * The int is ignored; this behaves like the draining constructor.
   */
  public SequentialExecutorWorker(SequentialExecutor owner, int ignored) {
    this(owner);
  }

  /** Process a single task. */
  public SequentialExecutorWorker(SequentialExecutor owner, Runnable task) {
    this.mode = 0;
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        task.run();
        return;
      default:
        try {
          drainQueue();
        } catch (Error error) {
          synchronized (owner.queue) {
            owner.state = SequentialExecutor.SUSPENDED;
          }
          throw error;
        }
    }
  }

  public void drainQueue() {
    boolean interruptedDuringTask = false;
    boolean hasSetRunning = false;
    try {
      while (true) {
        synchronized (owner.queue) {
          if (!hasSetRunning) {
            // Another drain is already active. Returning keeps any two tasks from running at once.
            if (owner.state == SequentialExecutor.RUNNING) {
              return;
            }
            // execute compares runCount to tell whether a run started after it submitted.
            owner.runCount++;
            owner.state = SequentialExecutor.RUNNING;
            hasSetRunning = true;
          }
          task = owner.queue.poll();
          if (task == null) {
            // Set under the same lock as the empty poll. A concurrent execute therefore either
            // queues the task while this worker is RUNNING, or sees SUSPENDED and submits the
            // worker again.
            owner.state = SequentialExecutor.SUSPENDED;
            return;
          }
        }
        // Remember whether we were interrupted during task execution so we can re-interrupt later.
        interruptedDuringTask |= Thread.interrupted();
        try {
          task.run();
        } catch (RuntimeException e) {
          // A RuntimeException is logged and draining continues; an Error ends the drain and
          // reaches run().
          SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
        } finally {
          // Don't leak the reference to the task after we're done executing it.
          task = null;
        }
      }
    } finally {
      if (interruptedDuringTask) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public String toString() {
    switch (mode) {
      case 0:
        return task.toString();
      default: {
        Runnable currentlyRunning = task;
        if (currentlyRunning != null) {
          return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
        }
        return "SequentialExecutorWorker{state=" + States.describe(owner.state) + "}";
      }
    }
  }
}
