package ua;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

// The arrived component: a its answer with collection on, b with it off, e its failure;
// f the receivers registered with it, each with its dispatcher.
public class ArrivedComponent implements wa.AwaitedComponent {
    public Object a;
    public Object b;
    public Exception e;
    public final List<Object[]> f = new ArrayList<>();

    public Task b(boolean collectionEnabled) {
        return e != null ? Tasks.forException(e) : Tasks.forResult(collectionEnabled ? a : b);
    }

    public synchronized void a(wb.AnalyticsEventReceiver receiver, tb.DeduplicationDispatcher dispatcher) {
        f.add(new Object[] {receiver, dispatcher});
    }
}
