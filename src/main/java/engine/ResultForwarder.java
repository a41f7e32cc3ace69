/*
 * Success listener that completes its task completion source with the value it receives; together
 * with FailureForwarder it relays one task's outcome into another.
 */
package engine;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements OnSuccessListener<Object> {
    public final int kind;
    public final TaskCompletionSource<Object> source;

    public ResultForwarder(int kind, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onSuccess(Object value) {
        // setResult also throws if the source has already completed, so a second success delivered
        // here would throw.
        source.setResult(value);
    }
}
