/*
 * Null helpers: n throws NullPointerException naming a null parameter, and e is equality that
 * treats two nulls as equal.
 */
package ui;

public class ParameterChecks {
    public static void n(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static boolean e(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
