/*
 * Failure listener that fails its task completion source with the same exception, so a dependent
 * task mirrors another task's failure.
 */
package engine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FailureForwarder implements OnFailureListener {
    public final int kind;
    public final TaskCompletionSource<?> source;

    public FailureForwarder(int kind, TaskCompletionSource<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onFailure(Exception e) {
        // setException throws if the source has already completed, so attach this listener to only
        // one task.
        source.setException(e);
    }
}
