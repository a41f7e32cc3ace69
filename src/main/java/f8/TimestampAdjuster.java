package f8;

// Turns 90 kHz timestamps into microseconds, shifted by a fixed offset.
public class TimestampAdjuster {
    public final long a;

    public TimestampAdjuster(long offsetUs) {
        this.a = offsetUs;
    }

    public long b(long ticks90k) {
        return ticks90k * 1000000 / 90000 + a;
    }
}
