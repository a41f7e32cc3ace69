package database;

public abstract class Aggregation {
    public final DocumentFieldPath field;
    /** Operator and field, e.g. "sum_price"; "count" for a count. */
    public final String alias;

    protected Aggregation(DocumentFieldPath field, String operator) {
        this.field = field;
        this.alias = field == null ? operator : operator + "_" + field;
    }

    public String fieldPath() {
        return field == null ? "" : field.toString();
    }
}
