package fb;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Crash reports: open reports a, the sender m, and r, done once the cached reports are handled.
public class CrashReportStore {
    public final List a = new ArrayList();
    public final Sender m = new Sender();
    public final TaskCompletionSource r = new TaskCompletionSource();

    // Closes the open reports, so they join the cached ones.
    public static void b(CrashReportStore p) {
        synchronized (p.m) {
            p.m.a.addAll(p.a);
        }
        p.a.clear();
    }

    public static class Sender {
        public final List a = new ArrayList();
        public final List b = new ArrayList();

        // Sends the cached report given (all of them when null) on the executor, moving it to b.
        public void t(Object report, Executor executor) {
            executor.execute(() -> {
                synchronized (this) {
                    List out = report == null ? new ArrayList(a) : List.of(report);
                    a.removeAll(out);
                    b.addAll(out);
                }
            });
        }
    }
}
