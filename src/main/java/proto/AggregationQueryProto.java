/*
 * Builds an aggregation query from a structured query plus a growing list of aggregations.
 */
package proto;

import com.google.protobuf.e0_2;
import java.util.ArrayList;
import java.util.List;

public class AggregationQueryProto extends e0_2.Message {
    public StructuredQueryProto structuredQuery;
    public List<AggregationProto> aggregations = new ArrayList<>();

    public static e0_2 newBuilder() {
        return new e0_2(new AggregationQueryProto());
    }

    public static void setStructuredQuery(AggregationQueryProto message, StructuredQueryProto query) {
        message.structuredQuery = query;
    }

    public static void addAllAggregations(AggregationQueryProto message, Iterable<AggregationProto> values) {
        // Copies the list before appending, so a reference to the previous list does not see the
        // additions; repeated calls add after the existing entries.
        message.aggregations = new ArrayList<>(message.aggregations);
        values.forEach(message.aggregations::add);
    }
}
