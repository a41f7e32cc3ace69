/*
 * One requested aggregate: its type and the field it applies to.
 */
package firestoreplugin;

public class AggregateRequestItem {
    public AggregateType type;
    public String field;

    public AggregateRequestItem(AggregateType type, String field) {
        this.type = type;
        this.field = field;
    }
}
