package app.media;

// Kind 16: the filtering parser, parsing with b and keeping the entries named in the list c.
public class FilteringParser implements e8.PlaylistParser {
    public int a;
    public Object b;
    public Object c;

    public FilteringParser(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
