/*
 * Turns a throwable into a three-element error reply list; the shared and extra variants return
 * the same list as wrapError.
 */
package errors;

import java.util.ArrayList;
import java.util.Arrays;

public final class ErrorMapper {
    // Error reply: [class simple name, message, details (none)].
    public static ArrayList wrapError(Throwable th) {
        // Arrays.asList accepts the null third slot, and copying it into an ArrayList makes the
        // reply growable; getMessage may also be null.
        return new ArrayList(Arrays.asList(th.getClass().getSimpleName(), th.getMessage(), null));
    }

    public static ArrayList wrapSharedError(Throwable th) {
        return wrapError(th);
    }

    public static ArrayList wrapExtraError(Throwable th) {
        return wrapError(th);
    }
}
