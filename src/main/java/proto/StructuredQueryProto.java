/*
 * Holds a query's collection id, filter map, ordering string and result limit, all fixed at
 * construction; the filter map is kept as given.
 */
package proto;

import java.util.Map;

public class StructuredQueryProto {
    public final String collectionId;
    public final Map<String, Object> filters;
    public final String orderBy;
    public final long limit;

    public StructuredQueryProto(String collectionId, Map<String, Object> filters, String orderBy, long limit) {
        this.collectionId = collectionId;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }
}
