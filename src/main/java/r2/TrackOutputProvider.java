package r2;

// Hands out track outputs.
public interface TrackOutputProvider {
    TrackOutput b(int id, int type);
}
