/*
 * Represents a field as a segment list: of wraps varargs, append builds a new path from both
 * lists, and canonicalString joins with dots, so [a, b] becomes "a.b".
 */
package paths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldPath extends BasePath {
    public FieldPath(List<String> segments) {
        super(segments);
    }

    public static FieldPath of(String... segments) {
        return new FieldPath(Arrays.asList(segments));
    }

    public FieldPath append(FieldPath path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return new FieldPath(joined);
    }

    public String canonicalString() {
        return String.join(".", segments);
    }
}
