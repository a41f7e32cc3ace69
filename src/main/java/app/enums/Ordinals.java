/*
 * Returns an enum constant's zero-based declaration position; the second constant gives 1.
 */
package app.enums;

public class Ordinals {
    public static int of(Enum<?> e) {
        return e.ordinal();
    }
}
