/*
 * Mutable aggregate result whose boxed value stays null until it is assigned.
 */
package firestoreplugin;

public class AggregateResultItem {
    public AggregateType type;
    public String field;
    public Double value;

    public void setType(AggregateType type) {
        this.type = type;
    }
}
