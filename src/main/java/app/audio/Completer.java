/*
 * Owns a ResultFuture and can fail it with an exception, waking threads blocked in get.
 */
package app.audio;

import app.concurrent.ResultFuture;
import app.future.ResolvableFuture;

public class Completer {
    public final Object future = new ResultFuture();

    public void cancelAll(Exception e) {
        ResolvableFuture f = (ResolvableFuture) future;
        // The compare-and-set from null means only a still-pending future is failed; one already
        // resolved or cancelled keeps its value and nothing is woken.
        if (ResolvableFuture.atomicHelper.compareAndSetValue(f, null, new ResolvableFuture.Failure(e))) {
            // Needed after the swap so that waiters sleeping on the future's monitor in get
            // recheck value and see the failure.
            ResolvableFuture.complete(f);
        }
    }
}
