/*
 * requireNonEmpty throws IllegalArgumentException with the message when value is null or empty.
 */
package checks;

public final class Checks {
    public static void requireNonEmpty(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
