/*
 * Gives paths a segment list and a lexicographic order over it; equality reuses compareTo but also
 * requires the same concrete class, and hashing uses the list, so equal paths hash alike.
 */
package paths;

import java.util.List;

public abstract class BasePath implements Comparable<BasePath> {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    // Segment by segment; a path sorts after its prefixes.
    @Override
    public int compareTo(BasePath other) {
        int n = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < n; i++) {
            // Segments compare with String.compareTo, so "B" sorts before "a" and "10" before "9".
            int c = getSegment(i).compareTo(other.getSegment(i));
            if (c != 0) {
                return c;
            }
        }
        // Reached only when one list is a prefix of the other; [a] against [a, b] gives -1.
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        // The class check stops a FieldPath from equalling another BasePath subclass with the same
        // segments.
        return o instanceof BasePath && getClass() == o.getClass() && compareTo((BasePath) o) == 0;
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
