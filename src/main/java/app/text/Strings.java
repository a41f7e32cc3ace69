/*
 * Returns a builder preloaded with the three strings in order, ready for more appends.
 */
package app.text;

public class Strings {
    public static StringBuilder builder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
