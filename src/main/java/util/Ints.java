/*
 * Copies numbers into an int array in iteration order via intValue, so 3.9 becomes 3.
 */
package util;

import java.util.Collection;

public final class Ints {
    public static int[] toArray(Collection<? extends Number> values) {
        int[] out = new int[values.size()];
        int i = 0;
        for (Number n : values) {
            out[i++] = n.intValue();
        }
        return out;
    }
}
