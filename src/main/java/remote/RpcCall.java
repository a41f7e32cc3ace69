package remote;

/** One call: sends one request; the backend answers with response messages and a close status. */
public class RpcCall {
    public interface Listener {
        void onMessage(Object message);

        void onClose(database.ErrorCode status, String description);
    }

    public final server.DocumentBackend backend;
    public final rpc.RpcMethod method;

    public RpcCall(server.DocumentBackend backend, rpc.RpcMethod method) {
        this.backend = backend;
        this.method = method;
    }

    public void start(Object request, Listener listener) {
        backend.handle(method.name, request, listener);
    }
}
