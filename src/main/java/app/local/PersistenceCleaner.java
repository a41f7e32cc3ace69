package app.local;

import android.content.Context;

import app.firestore.FirestoreErrorCode;
import app.firestore.FirestoreException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PersistenceCleaner {
    public static String databaseName(String persistenceKey, String databaseId) {
        return "firestore." + URLEncoder.encode(persistenceKey, StandardCharsets.UTF_8) + "."
                + URLEncoder.encode(databaseId, StandardCharsets.UTF_8);
    }

    public static void clear(Context context, String databaseId, String persistenceKey) throws FirestoreException {
        try {
            context.deleteDatabase(databaseName(persistenceKey, databaseId));
        } catch (RuntimeException e) {
            throw new FirestoreException("Failed to clear persistence: " + e, FirestoreErrorCode.UNKNOWN);
        }
    }
}
