package p6;

// A seek result: type (0 exact, -1 overestimated, -2 underestimated, -3 none), time and byte offset.
public class TimestampSearchResult {
    public static final TimestampSearchResult d = new TimestampSearchResult(-3, -9223372036854775807L, -1);

    public final int a;
    public final long b;
    public final long c;

    public TimestampSearchResult(int type, long timeUs, long offset) {
        this.a = type;
        this.b = timeUs;
        this.c = offset;
    }
}
