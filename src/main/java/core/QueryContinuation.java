package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

public final class QueryContinuation implements Continuation<Object, Object> {
    public final FirebaseFirestore firestore;
    public final int kind;

    public QueryContinuation(FirebaseFirestore firestore, int kind) {
        this.firestore = firestore;
        this.kind = kind;
    }

    // kind 18: the named query as a query on this instance, or null when there is none.
    @Override
    public Object then(Task<Object> task) {
        engine.QueryModel model = (engine.QueryModel) task.getResult();
        return model == null ? null : new database.DatabaseQuery(model, firestore);
    }
}
