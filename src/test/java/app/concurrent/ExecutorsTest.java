/*
 * Tests for BoundedExecutor and SequentialExecutor that use held as the delegate, so handed-on
 * tasks wait there until the test runs them by hand, and use log to record run order, permit
 * counts and states.
 */
package app.concurrent;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Level;
import org.junit.Test;

public class ExecutorsTest {
  List<Runnable> held = new ArrayList<>();
  List<Object> log = new ArrayList<>();

  @Test
  public void bounded() throws Exception {
    BoundedExecutor ex = new BoundedExecutor(1, held::add);
    Runnable b = () -> log.add("b");
    ex.execute(() -> log.add("a"));
    ex.execute(b);
    // The first task takes the only permit and is handed on; b waits in the queue.
    assertEquals(List.of(1, b, 0), List.of(held.size(), ex.queue.peek(), ex.permits.availablePermits()));
    // Running the handed-on task runs a, then hands b on as held's second entry.
    held.get(0).run();
    held.get(1).run();
    // b then finds the queue empty and returns the permit, so 1 is logged.
    log.add(ex.permits.availablePermits());
    assertEquals(List.of("a", "b", 1), log);
    assertEquals("concurrency must be positive.",
        assertThrows(IllegalArgumentException.class, () -> new BoundedExecutor(0, held::add)).getMessage());
    // A task queued between an empty poll and the release (its own drain finds no permit) is still handed on.
    BoundedExecutor race = new BoundedExecutor(1, held::add);
    Field q = BoundedExecutor.class.getField("queue");
    q.setAccessible(true);
    // poll enqueues b at the moment it finds the queue empty, which recreates that race on demand.
    q.set(race, new LinkedBlockingQueue<Runnable>() {
      @Override public Runnable poll() {
        Runnable r = super.poll();
        if (r == null) race.execute(b);
        return r;
      }
    });
    race.drain();
    // held goes from 2 to 3 and the queue ends empty, so b was handed on once.
    assertEquals(List.of(3, 0), List.of(held.size(), race.queue.size()));
    // A delegate that refuses a task gives the permit back, so the next task is still handed on.
    BoundedExecutor refusing = new BoundedExecutor(1, r -> { if (held.add(r) && held.size() == 4) throw new RejectedExecutionException(); });
    // held reaches 4 on this call, so the delegate throws and execute rethrows.
    assertThrows(RejectedExecutionException.class, () -> refusing.execute(b));
    refusing.execute(b);
    // The second task is handed on as held's fifth entry and keeps the only permit.
    assertEquals(List.of(5, 0), List.of(held.size(), refusing.permits.availablePermits()));
  }

  @Test
  public void sequential() {
    SequentialExecutor ex = new SequentialExecutor(held::add);
    String w = "SequentialExecutorWorker{state=";
    ex.execute(() -> log.add("a"));
    ex.execute(() -> log.add("b"));
    // Both tasks share one worker that is handed on once; state 3 is WAITING.
    assertEquals(List.of(List.of(ex.worker), 3, w + "WAITING}"), List.of(held, ex.state, ex.worker.toString()));
    // The worker runs both tasks in order, after which state is 1 (SUSPENDED) and runCount is 1.
    held.get(0).run();
    Collections.addAll(log, ex.state, ex.runCount, ex.worker.toString());
    assertEquals(List.of("a", "b", 1, 1L, w + "SUSPENDED}"), log);
  }

  @Test
  public void sequentialFailingAndRejecting() {
    SequentialExecutor ex = new SequentialExecutor(Runnable::run);
    // The filter records each level and returns false, so the failure is logged but not printed.
    SequentialExecutor.logger.setFilter(r -> !log.add(r.getLevel()));
    ex.execute(() -> { throw new RuntimeException(); });
    SequentialExecutor.logger.setFilter(null);
    // A task executed from inside a running one is queued rather than run reentrantly, so inner
    // comes after outer end.
    ex.execute(() -> { log.add("outer start"); ex.execute(() -> log.add("inner")); log.add("outer end"); });
    assertEquals(List.of(Level.SEVERE, "outer start", "outer end", "inner"), log);
    assertThrows(NullPointerException.class, () -> ex.execute(null));
    assertEquals("null reference", assertThrows(NullPointerException.class, () -> new SequentialExecutor(null)).getMessage());
    // A delegate that rejects the worker makes execute rethrow and leaves nothing queued.
    SequentialExecutor rej = new SequentialExecutor(r -> { throw new RejectedExecutionException(); });
    assertThrows(RejectedExecutionException.class, () -> rej.execute(() -> {}));
    assertTrue(rej.queue.isEmpty());
  }
}
