/*
 * Argument and state guards: on false, require and checkArgument throw an IllegalArgumentException
 * with no message, and checkState throws an IllegalStateException.
 */
package checks;

public final class ErrorMapper {
    public static void require(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean ok) {
        require(ok);
    }

    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
