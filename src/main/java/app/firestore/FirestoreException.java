/*
 * Checked exception carrying a message plus a FirestoreErrorCode that callers can inspect.
 */
package app.firestore;

public class FirestoreException extends Exception {
    public final FirestoreErrorCode code;

    public FirestoreException(String message, FirestoreErrorCode code) {
        super(message);
        this.code = code;
    }
}
