/*
 * Sets up a client for one project and database: initialize wires an RPC channel, a remote
 * datastore and a sync coordinator in that order, each built on the one before. RPCs run on the
 * client's own serial queue, while the datastore gets a second, separate queue.
 */
package core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseClient {
    public final String projectId;
    public final String databaseId;
    public Object syncEngine;
    /**
     * Declared as Object but built as a WorkQueue; initialize casts it back, so changing what is
     * stored here breaks that cast.
     */
    public final Object asyncQueue = new async.WorkQueue();
    public boolean terminated;
    // Local store: named queries saved by bundle loading, and cached documents by path.
    public final HashMap<String, engine.QueryModel> namedQueries = new HashMap<>();
    /**
     * TreeMap keeps document paths in sorted string order.
     */
    public final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    public DatabaseClient(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    public void initialize(Context context, auth.UserIdentity user, database.DatabaseSettings settings) {
        remote.RpcChannel channel = new remote.RpcChannel(new remote.CallProvider(server.DocumentBackend.at(settings.host)), (async.WorkQueue) asyncQueue);
        remote.RemoteDatastore datastore = new remote.RemoteDatastore(new serialization.MessageSerializer(projectId, databaseId), channel, new async.WorkQueue());
        syncEngine = new engine.SyncCoordinator(new remote.RemoteLink(true, datastore));
    }

    /**
     * Throws IllegalStateException once terminated has been set to true.
     */
    public void verifyNotTerminated() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }
}
