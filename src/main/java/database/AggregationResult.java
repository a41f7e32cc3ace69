/*
 * Wraps a map of aggregate values: the count is read under the key "count", and each sum or
 * average is read under its aggregation's alias.
 */
package database;

import java.util.Map;

public class AggregationResult {
    public final Map<String, Object> data;

    public AggregationResult(Map<String, Object> data) {
        this.data = data;
    }

    public long getCount() {
        // Throws if the map has no "count" entry or if that entry is not a Number.
        return ((Number) data.get("count")).longValue();
    }

    public Object getSum(SumAggregation aggregation) {
        return data.get(aggregation.alias);
    }

    public Object getAverage(AverageAggregation aggregation) {
        return data.get(aggregation.alias);
    }
}
