/*
 * Aggregation subtype that passes its field path and operator unchanged to the superclass;
 * AggregationResult.getAverage reads its alias.
 */
package database;

public class AverageAggregation extends Aggregation {
    public AverageAggregation(DocumentFieldPath field, String operator) {
        super(field, operator);
    }
}
