/*
 * notNull returns ref, or throws NullPointerException when it is null.
 */
package common;

public final class Checks {
    public static <T> T notNull(T ref) {
        if (ref == null) {
            throw new NullPointerException();
        }
        return ref;
    }
}
