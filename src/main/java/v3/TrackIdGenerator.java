package v3;

// Track ids: first, then first + step, and so on.
public class TrackIdGenerator {
    public final int a;
    public final int b;
    public int c = Integer.MIN_VALUE;

    public TrackIdGenerator(int first, int step) {
        this.a = first;
        this.b = step;
    }

    public void a() {
        c = c == Integer.MIN_VALUE ? a : c + b;
    }

    public int c() {
        return c;
    }

    public String b() {
        return String.valueOf(c);
    }
}
