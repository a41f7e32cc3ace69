/*
 * Wraps an Android Handler; c posts a runnable and returns whether the handler queued it.
 */
package f8;

import android.os.Handler;

public class SystemHandlerWrapper implements HandlerWrapper {
    public final Handler a;

    public SystemHandlerWrapper(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable r) {
        return a.post(r);
    }
}
