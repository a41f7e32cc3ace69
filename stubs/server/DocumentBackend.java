// Stand-in for the document database's backend service: holds documents by path and answers run-query and run-aggregation-query calls from them.
package server;

import database.ErrorCode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import proto.AggregationProto;
import proto.AggregationRequestProto;
import proto.QueryTargetProto;
import proto.StructuredQueryProto;

public class DocumentBackend {
    static final HashMap<String, DocumentBackend> hosts = new HashMap<>();
    public final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    public final List<Object> requests = new ArrayList<>();

    public static synchronized DocumentBackend at(String host) {
        return hosts.computeIfAbsent(host, h -> new DocumentBackend());
    }

    public synchronized void handle(String method, Object request, remote.RpcCall.Listener listener) {
        requests.add(request);
        if (method.equals("RunQuery")) {
            QueryTargetProto target = (QueryTargetProto) request;
            // All selected documents go out in one message, whereas the Firestore service streams
            // one RunQuery response per document.
            listener.onMessage(new proto.RunQueryResponseProto(select(target.parent, target.structuredQuery)));
        } else if (method.equals("RunAggregationQuery")) {
            AggregationRequestProto aggregation = (AggregationRequestProto) request;
            Collection<Map<String, Object>> docs = select(aggregation.parent, aggregation.aggregationQuery.structuredQuery).values();
            Map<String, Object> values = new LinkedHashMap<>();
            for (AggregationProto a : aggregation.aggregationQuery.aggregations) {
                values.put(a.alias, a.count != null ? (Object) (long) docs.size()
                        : aggregate(docs, a.sum != null ? a.sum.field.fieldPath : a.average.field.fieldPath, a.sum != null));
            }
            listener.onMessage(new proto.AggregationResponseProto(values));
        } else {
            listener.onClose(ErrorCode.UNIMPLEMENTED, "Unknown method " + method);
            return;
        }
        listener.onClose(ErrorCode.OK, null);
    }

    LinkedHashMap<String, Map<String, Object>> select(String parent, StructuredQueryProto query) {
        String under = parent.substring(parent.indexOf("/documents") + "/documents".length());
        String path = (under.isEmpty() ? "" : under.substring(1) + "/") + query.collectionId;
        return engine.TargetSpec.select(documents, path, query.filters, query.limit);
    }

    /** Sum (a long while every value is integral and it fits, else a double) or mean (null when nothing is numeric). */
    static Object aggregate(Collection<Map<String, Object>> docs, String field, boolean sum) {
        long longSum = 0;
        double doubleSum = 0;
        int count = 0;
        boolean isDouble = false;
        for (Map<String, Object> doc : docs) {
            Object value = doc.get(field);
            if (!(value instanceof Number)) {
                continue;
            }
            count++;
            doubleSum += ((Number) value).doubleValue();
            try {
                isDouble |= value instanceof Double || value instanceof Float;
                longSum = Math.addExact(longSum, ((Number) value).longValue());
            } catch (ArithmeticException e) {
                isDouble = true;
            }
        }
        return sum ? (isDouble ? (Object) doubleSum : (Object) longSum) : count == 0 ? null : (Object) (doubleSum / count);
    }
}
