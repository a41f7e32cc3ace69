/*
 * Aggregation subtype that passes its field path and operator to the superclass;
 * AggregationResult.getSum reads its alias.
 */
package database;

public class SumAggregation extends Aggregation {
    public SumAggregation(DocumentFieldPath field, String operator) {
        super(field, operator);
    }
}
