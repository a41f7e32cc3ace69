/*
 * fail throws an AssertionError whose message is String.format(format, args).
 */
package assertions;

public final class Assert {
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError(String.format(format, args));
    }
}
