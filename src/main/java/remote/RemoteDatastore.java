/*
 * Bundles the serializer, RPC channel and worker queue a remote datastore uses, all fixed at
 * construction.
 */
package remote;

public class RemoteDatastore {
    public final serialization.MessageSerializer serializer;
    public final RpcChannel channel;
    public final async.WorkQueue workerQueue;

    public RemoteDatastore(serialization.MessageSerializer serializer, RpcChannel channel, async.WorkQueue workerQueue) {
        this.serializer = serializer;
        this.channel = channel;
        this.workerQueue = workerQueue;
    }
}
