/*
 * Wraps the response map as given, without copying, so later changes to it show through.
 */
package proto;

import java.util.Map;

public class AggregationResponseProto {
    /** Server alias to value. */
    public final Map<String, Object> aggregateFields;

    public AggregationResponseProto(Map<String, Object> aggregateFields) {
        this.aggregateFields = aggregateFields;
    }
}
