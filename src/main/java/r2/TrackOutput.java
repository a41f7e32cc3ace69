package r2;

// A track output.
public interface TrackOutput {
    void c(m1.TrackFormat format);
}
