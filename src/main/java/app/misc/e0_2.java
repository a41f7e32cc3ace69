package app.misc;

/** A media period id: the period uid and the window sequence number. */
public final class e0_2 {
    public final Object a;
    public final long d;

    public e0_2(Object a, long d) {
        this.a = a;
        this.d = d;
    }

    public e0_2 a(Object uid) {
        return new e0_2(uid, d);
    }
}
