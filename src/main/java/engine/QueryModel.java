package engine;

import java.util.LinkedHashMap;

public class QueryModel {
    /** Collection path, e.g. "items" or "shops/s1/items". */
    public final String path;
    /** Field to value: documents must hold each value. */
    public final LinkedHashMap<String, Object> filters = new LinkedHashMap<>();
    public long limit = -1;
    /** Ordering; documents come in name order. */
    public String spec = "__name__";
    public TargetSpec memoizedTarget;

    public QueryModel(String path) {
        this.path = path;
    }

    public TargetSpec toTarget(String orderBy) {
        return new TargetSpec(path, filters, orderBy, limit);
    }
}
