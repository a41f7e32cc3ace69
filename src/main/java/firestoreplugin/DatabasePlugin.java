/*
 * Caches one FirebaseFirestore per pair of app name and database id, creating it on the first
 * request from the registered app's context and project id.
 */
package firestoreplugin;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public final class DatabasePlugin {
    public static final HashMap<String, FirebaseFirestore> instances = new HashMap<>();

    /** The instance for the app (registered in app.AppInstance) and database, made on first use. */
    public static synchronized FirebaseFirestore firestoreFor(DatabaseAppInfo info) {
        // The key joins the two names with '|', so app "main" with database "db1" gives
        // "main|db1"; a later call with the same key returns the cached instance.
        return instances.computeIfAbsent(info.appName + "|" + info.databaseId, key -> {
            // If no app is registered under that name, owner is null and the field reads below
            // throw NullPointerException, and nothing is cached.
            app.AppInstance owner = app.AppInstance.instances.get(info.appName);
            FirebaseFirestore firestore = new FirebaseFirestore();
            firestore.context = owner.context;
            firestore.projectId = owner.options.projectId;
            firestore.databaseId = info.databaseId;
            return firestore;
        });
    }
}
