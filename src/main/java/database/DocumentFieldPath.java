/*
 * Field path kept as its dot-separated segments; parse and toString convert between the dotted
 * string and the segments.
 */
package database;

public final class DocumentFieldPath {
    public final String[] segments;

    DocumentFieldPath(String[] segments) {
        this.segments = segments;
    }

    public static DocumentFieldPath parse(String dotted) {
        // The -1 limit keeps trailing empty segments, so "a." parses to ["a", ""] and toString
        // gives back "a.".
        return new DocumentFieldPath(dotted.split("\\.", -1));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
