/*
 * Future whose single volatile value field is its whole state. It is null while pending, then
 * holds the result, nullValue for a null result, or a Failure for an error or cancellation. The
 * first compare-and-set away from null wins, and complete then wakes the threads waiting in get on
 * the future's own monitor. Callers such as Completer resolve it through atomicHelper followed by
 * complete.
 */
package app.future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ResolvableFuture implements Future<Object> {
    /** Stored in place of a null result, since null means "not set yet". */
    public static final Object nullValue = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public static final class AtomicHelper {
        /**
         * The updater finds the field by the name "value" and requires it to be volatile, so
         * renaming that field or dropping volatile fails when this class loads.
         */
        private static final AtomicReferenceFieldUpdater<ResolvableFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value");

        public boolean compareAndSetValue(ResolvableFuture f, Object expect, Object update) {
            return VALUE.compareAndSet(f, expect, update);
        }
    }

    public volatile Object value;

    public static void complete(ResolvableFuture f) {
        // Notifying under the lock pairs with get's checks under the same lock: a waiter either
        // sees the new value before it waits, or is already waiting and gets woken.
        synchronized (f) {
            f.notifyAll();
        }
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // The swap succeeds only while the future is pending, so cancelling a finished future
        // returns false and changes nothing.
        boolean set = atomicHelper.compareAndSetValue(this, null, new Failure(new CancellationException()));
        if (set) {
            complete(this);
        }
        return set;
    }

    @Override
    public boolean isCancelled() {
        Object v = value;
        return v instanceof Failure && ((Failure) v).cause instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups by rereading value after each wait.
            while (value == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, and the remaining time is recomputed after each wakeup. With
        // a 2-second timeout and an early wakeup at 0.5 s, it waits about 1.5 s more.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        // Cancellation is rethrown as is, per the Future contract; any other stored cause is
        // wrapped in ExecutionException.
        if (v instanceof Failure) {
            Throwable cause = ((Failure) v).cause;
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        // Turns the nullValue marker back into null.
        return v == nullValue ? null : v;
    }
}
