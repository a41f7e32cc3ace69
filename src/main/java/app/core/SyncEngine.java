/*
 * Sync state for one user: local and remote stores, lists of pending write completions keyed by
 * integer, and a listener that emit feeds.
 */
package app.core;

import app.auth.Credential;
import app.function.Consumer;
import app.local.LocalStore;
import app.remote.RemoteStore;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncEngine {
    public Credential userName;
    public HashMap<Integer, List<TaskCompletionSource<Void>>> pendingWrites = new HashMap<>();
    public LocalStore localStore;
    public RemoteStore remoteStore;
    /** Receives the documents of each change, for the views that listen. */
    public Consumer listener;

    /**
     * Only the documents are passed on. listener must be set beforehand, or this throws
     * NullPointerException.
     */
    public void emit(Map<String, Object> documents, Object remoteEvent) {
        listener.accept(documents);
    }
}
