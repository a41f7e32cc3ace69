package frames;

/**
 * Callback that judges a version and four int ids and returns a boolean.
 */
public interface Hook {
    boolean evaluate(int version, int id0, int id1, int id2, int id3);
}
