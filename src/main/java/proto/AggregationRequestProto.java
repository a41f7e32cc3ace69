/*
 * Builds a request pairing a parent string with the aggregation query to run, each set through its
 * own static setter.
 */
package proto;

import com.google.protobuf.e0_2;

public class AggregationRequestProto extends e0_2.Message {
    public String parent;
    public AggregationQueryProto aggregationQuery;

    public static e0_2 newBuilder() {
        return new e0_2(new AggregationRequestProto());
    }

    public static void setParent(AggregationRequestProto message, String parent) {
        message.parent = parent;
    }

    public static void setAggregationQuery(AggregationRequestProto message, AggregationQueryProto query) {
        message.aggregationQuery = query;
    }
}
