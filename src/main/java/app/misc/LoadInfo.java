/*
 * Holds one static AtomicLong, starting at zero and shared across all threads.
 */
package app.misc;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {
    public static final AtomicLong idSource = new AtomicLong();
}
