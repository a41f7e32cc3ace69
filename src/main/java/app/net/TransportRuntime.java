package app.net;

import java.util.ArrayList;
import java.util.List;

public class TransportRuntime {
    /** With no upload back end in the project, a schedule is kept as (context, attempt). */
    public static class Scheduler {
        public final List<Object[]> scheduled = new ArrayList<>();

        public synchronized void schedule(TransportContext context, int attempt) {
            scheduled.add(new Object[]{context, attempt});
        }
    }

    private static final TransportRuntime instance = new TransportRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static TransportRuntime getInstance() {
        return instance;
    }
}
