/*
 * Bridges a task yielding an RpcCall into a TaskCompletionSource: on success it starts the call
 * with the stored request and settles the source when the call closes; failing to get the call
 * fails the source.
 */
package remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RpcCompletionListener implements OnCompleteListener<RpcCall> {
    public final RpcChannel channel;
    public final TaskCompletionSource<Object> source;
    public final Object request;
    public final int kind;

    public RpcCompletionListener(RpcChannel channel, TaskCompletionSource<Object> source, Object request, int kind) {
        this.channel = channel;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    // kind 3: a unary call; the last response completes the source when the call closes OK.
    @Override
    public void onComplete(Task<RpcCall> task) {
        if (!task.isSuccessful()) {
            source.setException(task.getException());
            // Without this return, getResult on the failed task would throw.
            return;
        }
        // A one-element array lets the anonymous listener store the response despite captured
        // locals being effectively final; each message overwrites the previous one.
        Object[] response = new Object[1];
        task.getResult().start(request, new RpcCall.Listener() {
            public void onMessage(Object message) {
                response[0] = message;
            }

            public void onClose(database.ErrorCode status, String description) {
                if (status == database.ErrorCode.OK) {
                    source.setResult(response[0]);
                } else {
                    // A non-OK close discards any received message and fails the source with the
                    // description and status.
                    source.setException(new database.DatabaseException(description, status));
                }
            }
        });
    }
}
