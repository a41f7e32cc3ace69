/*
 * Three-argument function of a TreeKey, a value and an extra object.
 */
package callbacks;

import keys.TreeKey;

public interface KeyedFunction {
    Object apply(TreeKey key, Object value, Object extra);
}
