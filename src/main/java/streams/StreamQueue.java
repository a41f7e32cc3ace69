/*
 * Holds a first-in, first-out ArrayDeque of input streams, empty at construction.
 */
package streams;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class StreamQueue {
    public final Queue<InputStream> queue = new ArrayDeque<>();
}
