package app.media;

public class b_2 {
    public final Object a;
    public final a4.a0_2 b;
    public final int c;

    public b_2(Object holder, a4.a0_2 source, int variant) {
        this.a = holder;
        this.b = source;
        this.c = variant;
    }
}
