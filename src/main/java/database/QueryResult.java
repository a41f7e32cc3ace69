package database;

import java.util.Map;

public class QueryResult {
    /** Document path to data, in query order. */
    public final Map<String, Map<String, Object>> documents;
    public final boolean fromCache;

    public QueryResult(Map<String, Map<String, Object>> documents, boolean fromCache) {
        this.documents = documents;
        this.fromCache = fromCache;
    }
}
