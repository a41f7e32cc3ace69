/*
 * Deletes the on-device database named for a persistence key and a database id, and reports
 * failures as FirestoreException.
 */
package app.local;

import android.content.Context;

import app.firestore.FirestoreErrorCode;
import app.firestore.FirestoreException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PersistenceCleaner {
    public static void clear(Context context, String databaseId, String persistenceKey) throws FirestoreException {
        try {
            // Both parts are URL-encoded: key "[DEFAULT]" and id "(default)" give
            // firestore.%5BDEFAULT%5D.%28default%29. deleteDatabase returns false for a missing
            // database, and that result is ignored, so a missing database is not an error.
            context.deleteDatabase("firestore." + URLEncoder.encode(persistenceKey, StandardCharsets.UTF_8) + "."
                    + URLEncoder.encode(databaseId, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught; each becomes a FirestoreException with code
            // UNKNOWN and the cause's text.
            throw new FirestoreException("Failed to clear persistence: " + e, FirestoreErrorCode.UNKNOWN);
        }
    }
}
