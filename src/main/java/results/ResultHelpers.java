/*
 * Builds a FirestoreException from a failure's description and the error code whose ordinal equals
 * its code.
 */
package results;

import datastore.FirestoreErrorCode;
import datastore.FirestoreException;
import rpc.FailureCause;

public final class ResultHelpers {
    public static Exception toException(FailureCause cause) {
        // A code outside the enum's range throws ArrayIndexOutOfBoundsException.
        return new FirestoreException(cause.description, FirestoreErrorCode.values()[cause.code]);
    }
}
