/*
 * Runs a query model either against the client's local document map or as a remote run-query call.
 * get turns the model into a target ordered by the model's spec. For CACHE it filters the local
 * documents synchronously. For any other source it enqueues the RPC on the client's work queue,
 * and that call completes a task source which the returned task maps into a QueryResult.
 */
package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class DatabaseQuery {
    public final engine.QueryModel model;
    public final FirebaseFirestore firestore;

    public DatabaseQuery(engine.QueryModel model, FirebaseFirestore firestore) {
        this.model = model;
        this.firestore = firestore;
    }

    /** CACHE reads the client's local documents; DEFAULT and SERVER run the query on the backend. */
    public Task<QueryResult> get(Source source) {
        firestore.e();
        core.DatabaseClient client = firestore.k;
        engine.TargetSpec target = model.toTarget(model.spec);
        if (source == Source.CACHE) {
            // A cache read completes at once with fromCache true; TargetSpec.select applies the
            // target's path, filters and limit over the client's sorted documents.
            return Tasks.forResult(new QueryResult(engine.TargetSpec.select(client.documents, target.path, target.filters, target.limit), true));
        }
        TaskCompletionSource<Object> response = new TaskCompletionSource<>();
        async.WorkQueue queue = (async.WorkQueue) client.asyncQueue;
        // The RPC is created on the work queue, not on the caller's thread, and its completion
        // listener runs on the queue's executor.
        queue.enqueue(() -> {
            remote.RemoteDatastore datastore = ((engine.SyncCoordinator) client.syncEngine).remoteStore.datastore;
            datastore.channel.callProvider.createCall(proto.FirestoreRpc.runQueryMethod())
                    .addOnCompleteListener(queue.executor, new remote.RpcCompletionListener(datastore.channel, response, datastore.serializer.encodeQueryTarget(target), 3));
        });
        // The response's documents become the result, marked as not from cache; if the call
        // failed, getResult throws, so the returned task fails too.
        return response.getTask().continueWith(task -> new QueryResult(((proto.RunQueryResponseProto) task.getResult()).documents, false));
    }
}
