/*
 * Builds one aggregation message through static setters; each kind setter goes through set, which
 * writes all three kind fields together, so choosing a kind clears the other two.
 */
package proto;

import com.google.protobuf.e0_2;

/** One aggregation: exactly one of count, sum, average is set. */
public class AggregationProto extends e0_2.Message {
    public CountProto count;
    public SumProto sum;
    public AverageProto average;
    public String alias;

    public static e0_2 newBuilder() {
        return new e0_2(new AggregationProto());
    }

    /**
     * For example, setSum after setCount leaves count null and sum set.
     */
    static void set(AggregationProto message, CountProto count, SumProto sum, AverageProto average) {
        message.count = count;
        message.sum = sum;
        message.average = average;
    }

    public static void setCount(AggregationProto message, CountProto value) {
        set(message, value, null, null);
    }

    public static void setSum(AggregationProto message, SumProto value) {
        set(message, null, value, null);
    }

    public static void setAverage(AggregationProto message, AverageProto value) {
        set(message, null, null, value);
    }

    /**
     * The alias is separate from the kind fields, so any kind setter leaves it unchanged.
     */
    public static void setAlias(AggregationProto message, String alias) {
        message.alias = alias;
    }
}
