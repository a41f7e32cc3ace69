/*
 * Pushes five numbered tasks through a SequentialExecutor over a four-thread pool and waits on a
 * latch until each task has counted down. It then prints the recorded order, and a SessionData
 * built from a five-element list and turned back into a list.
 */
package app;

import app.concurrent.SequentialExecutor;

import auth.messages.SessionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The README's example: runs five tasks in order on a pool, then decodes and re-encodes a session message. */
public final class Example {
    public static void main(String[] args) throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SequentialExecutor sequential = new SequentialExecutor(pool);
        // StringBuffer, not StringBuilder, because the tasks may append from different pool
        // threads and its methods are synchronized.
        StringBuffer order = new StringBuffer();
        // The count of 5 matches the loop, so the await below returns only after every task has
        // run.
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 1; i <= 5; i++) {
            // Copy of i for the lambda to capture, since captured locals must be effectively
            // final.
            int n = i;
            sequential.execute(() -> {
                order.append(n);
                done.countDown();
            });
        }
        done.await();
        // Called only after the latch opens; without shutdown, the pool's non-daemon threads would
        // keep the JVM running.
        pool.shutdown();
        System.out.println("tasks ran in order: " + order);
        SessionData session = SessionData.fromList(new ArrayList<>(Arrays.asList(42, 1000L, null, null, "s3cr3t")));
        System.out.println("session localId " + session.localId + ", as list " + session.toList());
    }
}
