/*
 * Runs tasks by posting them to an Android Handler. Kind 0 wraps a given handler, and kind 1
 * builds a zzi handler on the given looper.
 */
package app.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int className;
    public final Handler handler;

    public HandlerExecutor(final Handler handler) {
        this.className = 0;
        this.handler = handler;
    }

    public HandlerExecutor(final Looper looper) {
        this.className = 1;
        this.handler = new zzi(looper);
    }

    // Kind 0 rejects the task when the handler refuses it; kind 1 ignores the result of post().
    @Override
    public final void execute(final Runnable command) {
        switch (this.className) {
            case 0:
                // requireNonNull throws for a null command before anything is posted.
                if (!this.handler.post(Objects.requireNonNull(command))) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
            default:
                this.handler.post(command);
                break;
        }
    }
}
