/*
 * Pairs the provider that opens calls with a work queue, both fixed at construction.
 */
package remote;

public class RpcChannel {
    public final CallProvider callProvider;
    public final async.WorkQueue asyncQueue;

    public RpcChannel(CallProvider callProvider, async.WorkQueue asyncQueue) {
        this.callProvider = callProvider;
        this.asyncQueue = asyncQueue;
    }
}
