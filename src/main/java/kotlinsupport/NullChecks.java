/*
 * Provides a null check that names the parameter in its message, and a varargs list helper.
 */
package kotlinsupport;

import java.util.Arrays;
import java.util.List;

public final class NullChecks {
    public static void requireArg(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static List<Object> listOf(Object... values) {
        // Arrays.asList returns a fixed-size view over the varargs array, so add or remove on it
        // throws.
        return Arrays.asList(values);
    }
}
