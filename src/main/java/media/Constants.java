/*
 * Holds a shared UUID constant; it can be shared freely because UUID instances are immutable.
 */
package media;

import java.util.UUID;

public final class Constants {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
