/*
 * Copies the caller's map into its own LinkedHashMap, so later changes to the original do not
 * reach it; equality and hashing follow the copied content.
 */
package media;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Request headers, String to String, in insertion order.
public final class HeaderMap {
    public final Map<String, String> map;

    public HeaderMap(Map<String, String> map) {
        this.map = new LinkedHashMap<>(map);
    }

    public Entries entrySet() {
        return new Entries();
    }

    public final class Entries {
        public Iterator<Map.Entry<String, String>> unmodifiableIterator() {
            // The iterator comes from an unmodifiable view, so calling remove through it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(map).entrySet().iterator();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeaderMap && map.equals(((HeaderMap) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
