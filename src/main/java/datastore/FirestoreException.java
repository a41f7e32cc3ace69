/*
 * Checked exception carrying a FirestoreErrorCode; the two-argument constructor passes a null
 * cause.
 */
package datastore;

public class FirestoreException extends Exception {
    public final FirestoreErrorCode code;

    public FirestoreException(String message, FirestoreErrorCode code) {
        this(message, code, null);
    }

    public FirestoreException(String message, FirestoreErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
