/*
 * Flat map from Path to value: set replaces any earlier value, and findValue gives null for a path
 * never set.
 */
package tree;

import java.util.HashMap;
import java.util.Map;

import path.Path;

public class PathTree {
    public final Map<Path, Object> values = new HashMap<>();

    public void set(Path path, Object value) {
        values.put(path, value);
    }

    public Object findValue(Path path) {
        return values.get(path);
    }
}
