/*
 * String concatenation helper; a null operand appears as the text null.
 */
package text;

public final class Strings {
    public static String concat(String a, Object b) {
        return a + b;
    }
}
