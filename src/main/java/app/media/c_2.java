package app.media;

// Kind 16: the filtering parser, parsing with b and keeping the entries named in the list c.
public class c_2 implements e8.k0_2 {
    public int a;
    public Object b;
    public Object c;

    public c_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
