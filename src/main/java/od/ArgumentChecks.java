/*
 * Throws IllegalArgumentException with the given message when ok is false and otherwise returns
 * without effect.
 */
package od;

public class ArgumentChecks {
    public static void c(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
