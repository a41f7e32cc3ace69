/*
 * Assertion helpers that throw IllegalStateException when a check fails.
 */
package app.assertion;

public class Utils {
    /**
     * Null passes the check and is returned as null. Any other value must be an instance of type;
     * otherwise the message names the tag and both class names.
     */
    public static <T> T cast(Class<T> type, Object o, String tag) {
        if (o == null || type.isInstance(o)) {
            return type.cast(o);
        }
        throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + o.getClass().getName()
                + " but should be a " + type.getName());
    }

    /**
     * Throws with the given message only when condition is false; true returns quietly.
     */
    public static void setup(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
