package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    /** Events wait here, as (flag, event), until the listeners are flushed. */
    public static class ListenerQueue {
        public final List<Object[]> queued = new ArrayList<>();

        public synchronized void queueEvent(int flag, ListenerEvent event) {
            queued.add(new Object[]{flag, event});
        }
    }

    public Object analyticsCollector;
    public final ListenerQueue listeners = new ListenerQueue();
}
