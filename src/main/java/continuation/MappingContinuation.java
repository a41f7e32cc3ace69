/*
 * Continuation that turns an aggregation response into a map keyed by caller-chosen aliases,
 * translating each response key through aliasMap.
 */
package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public final class MappingContinuation implements Continuation<Object, Object> {
    public final int kind;
    public final remote.RemoteDatastore datastore;
    public final HashMap<String, String> aliasMap;

    public MappingContinuation(int kind, remote.RemoteDatastore datastore, HashMap<String, String> aliasMap) {
        this.kind = kind;
        this.datastore = datastore;
        this.aliasMap = aliasMap;
    }

    // kind 8: the response's aggregate values under the requested aliases.
    @Override
    public Object then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            // Rethrowing makes the continued task fail with the original error rather than reading
            // a missing result.
            throw task.getException();
        }
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> field : ((proto.AggregationResponseProto) task.getResult()).aggregateFields.entrySet()) {
            // A key absent from aliasMap is stored under null, and when two keys share an alias
            // one value overwrites the other.
            values.put(aliasMap.get(field.getKey()), field.getValue());
        }
        return values;
    }
}
