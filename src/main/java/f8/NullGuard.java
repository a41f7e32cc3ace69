/*
 * Returns its argument unchanged and throws a NullPointerException with no message when the
 * argument is null.
 */
package f8;

public class NullGuard {
    public static Object l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
