/*
 * Runs an aggregation over a query: get hands the query model and the aggregations to a TaskRunner
 * on the client's serial WorkQueue, then returns a task that wraps the resulting map.
 */
package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;

public class AggregationRequest {
    public final DatabaseQuery query;
    public final List<Aggregation> aggregations;

    public AggregationRequest(DatabaseQuery query, List<Aggregation> aggregations) {
        this.query = query;
        this.aggregations = aggregations;
    }

    public Task<AggregationResult> get() {
        FirebaseFirestore firestore = query.firestore;
        firestore.e();
        TaskCompletionSource<Map<String, Object>> result = new TaskCompletionSource<>();
        ((async.WorkQueue) firestore.k.asyncQueue).enqueue(new app.misc.TaskRunner(firestore.k, query.model, aggregations, result, 4));
        // If the inner task failed, getResult throws, so the returned task fails with that error
        // instead of yielding a result.
        return result.getTask().continueWith(task -> new AggregationResult(task.getResult()));
    }
}
