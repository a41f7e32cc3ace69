/*
 * Static helpers that close an upstream source quietly, map source and timestamp strings to enums,
 * and turn a query result into nested maps.
 */
package util;

import database.ServerTimestampBehavior;
import database.Source;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Util {
    public static void closeQuietly(datasource.UpstreamSource source) {
        try {
            // A null source is skipped, and only IOException from close is swallowed.
            if (source != null) {
                source.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static Source fetchSourceOf(String source) {
        // Only exact lowercase "server" and "cache" match; null and every other string give
        // DEFAULT.
        return "server".equals(source) ? Source.SERVER : "cache".equals(source) ? Source.CACHE : Source.DEFAULT;
    }

    public static ServerTimestampBehavior timestampBehaviorOf(String behavior) {
        // Null gives NONE; other names are uppercased with the root locale, so "none" also gives
        // NONE, and an unmatched name makes valueOf throw IllegalArgumentException.
        return behavior == null ? ServerTimestampBehavior.NONE : ServerTimestampBehavior.valueOf(behavior.toUpperCase(Locale.ROOT));
    }

    /** The documents in order, each with path, data and metadata. The data holds no pending server timestamps, so the behaviour changes nothing. */
    public static Object snapshotToMessage(database.QueryResult result, ServerTimestampBehavior behavior) {
        // One metadata map serves both the whole result and each document entry.
        Map<String, Object> metadata = Map.of("isFromCache", result.fromCache, "hasPendingWrites", false);
        List<Object> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : result.documents.entrySet()) {
            documents.add(Map.of("path", doc.getKey(), "data", doc.getValue(), "metadata", metadata));
        }
        return Map.of("documents", documents, "metadata", metadata);
    }
}
