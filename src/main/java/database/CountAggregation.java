/*
 * Aggregation with no field and the fixed operator "count".
 */
package database;

public class CountAggregation extends Aggregation {
    public CountAggregation() {
        super(null, "count");
    }
}
