/*
 * Splits a slash-separated string into its non-empty segments, so "/a//b/" gives [a, b]; child
 * builds a new path from both segment lists, leaving both inputs unchanged.
 */
package path;

import java.util.ArrayList;
import java.util.List;

public final class Path {
    public final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String s : path.split("/")) {
            // split keeps the leading and doubled empty pieces, and this test drops them; an empty
            // string yields no segments.
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
    }

    public Path child(Path other) {
        Path p = new Path("");
        p.segments.addAll(segments);
        p.segments.addAll(other.segments);
        return p;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && segments.equals(((Path) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
