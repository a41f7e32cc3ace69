package app.core;

import app.auth.Credential;
import app.local.LocalStore;
import app.remote.RemoteStore;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncEngine {
    public Credential userName;
    public HashMap<Integer, List<TaskCompletionSource<Void>>> pendingWrites = new HashMap<>();
    public LocalStore localStore;
    public RemoteStore remoteStore;
    /** Documents of each emitted change, in order, for the views that listen. */
    public final List<Map<String, Object>> emitted = new ArrayList<>();

    public void emit(Map<String, Object> documents, Object remoteEvent) {
        emitted.add(documents);
    }
}
