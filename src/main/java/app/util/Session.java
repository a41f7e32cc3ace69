/*
 * Holds mutable session values; snapshot returns a read-only copy that later changes to values do
 * not affect.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Session {
    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(values));
    }
}
