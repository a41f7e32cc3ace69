package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Opens calls to the backend at the settings' host. */
public class CallProvider {
    public final server.DocumentBackend backend;

    public CallProvider(server.DocumentBackend backend) {
        this.backend = backend;
    }

    public Task<RpcCall> createCall(rpc.RpcMethod method) {
        return Tasks.forResult(new RpcCall(backend, method));
    }
}
