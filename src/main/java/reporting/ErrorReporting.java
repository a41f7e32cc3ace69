/*
 * Reports an exception to the callback, unwrapping an ExecutionException to its cause when that
 * cause is not null.
 */
package reporting;

import java.util.concurrent.ExecutionException;

public final class ErrorReporting {
    public static void reportError(firestoreplugin.ResultCallback callback, Exception e) {
        callback.error(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
    }
}
