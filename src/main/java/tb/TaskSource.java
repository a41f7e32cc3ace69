package tb;

import com.google.android.gms.tasks.TaskCompletionSource;

// A completion; its result is a's task.
public class TaskSource {
    public final TaskCompletionSource a = new TaskCompletionSource();

    public void h(Object value) {
        a.trySetResult(value);
    }

    public void i(Exception e) {
        a.trySetException(e);
    }
}
