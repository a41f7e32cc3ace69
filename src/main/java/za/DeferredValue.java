/*
 * a either queues a handler or, when a value exists, calls it after leaving the lock; b sets the
 * value, then runs the queued handlers outside the lock from a copy taken and cleared under it.
 */
package za;

import java.util.ArrayList;
import java.util.List;

// A deferred value: handlers run once it has been supplied (at once when it already is).
public class DeferredValue implements wc.DeferredSource {
    public interface Handler {
        void a(Object value);
    }

    private Object value;
    private final List<Handler> waiting = new ArrayList<>();

    public void a(Handler handler) {
        Object v;
        synchronized (this) {
            v = value;
            // Null counts as not yet supplied, so after b(null) handlers keep queueing.
            if (v == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.a(v);
    }

    public void b(Object v) {
        List<Handler> run;
        synchronized (this) {
            value = v;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Handler handler : run) {
            handler.a(v);
        }
    }
}
