/*
 * A query target (collection path, equality filters, ordering and limit) together with a static
 * select that evaluates such a target over a sorted document map. select walks the documents in
 * key order and keeps those directly under the path whose fields equal every filter value, until
 * the limit is reached. It does not read orderBy.
 */
package engine;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;

public class TargetSpec {
    public final String path;
    /**
     * Stored by reference; QueryModel.toTarget passes in its live filter map.
     */
    public final Map<String, Object> filters;
    public final String orderBy;
    public final long limit;

    public TargetSpec(String path, Map<String, Object> filters, String orderBy, long limit) {
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    /** The documents directly in the collection at path that hold every filter value, in name order, at most limit (-1: all). */
    public static LinkedHashMap<String, Map<String, Object>> select(SortedMap<String, Map<String, Object>> documents, String path, Map<String, Object> filters, long limit) {
        LinkedHashMap<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> doc : documents.entrySet()) {
            String key = doc.getKey();
            // Only direct children count: with path "shops", "shops/a" matches, but
            // "shops/a/items/b" fails because another '/' follows, and "shopsX/a" fails the prefix
            // test.
            boolean match = key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                // Objects.equals lets a missing field match a null filter value; &= carries on
                // through the remaining filters after a miss.
                match &= Objects.equals(doc.getValue().get(filter.getKey()), filter.getValue());
            }
            // With limit -1 the size never equals the limit, so every match is kept; with limit 2
            // the third and later matches are skipped; with limit 0 nothing is kept.
            if (match && out.size() != limit) {
                out.put(key, doc.getValue());
            }
        }
        return out;
    }
}
