/*
 * Pairs a parent string with a structured query, both fixed at construction and readable through
 * getters or the public fields.
 */
package proto;

public class QueryTargetProto {
    public final String parent;
    public final StructuredQueryProto structuredQuery;

    public QueryTargetProto(String parent, StructuredQueryProto structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getStructuredQuery() {
        return structuredQuery;
    }
}
