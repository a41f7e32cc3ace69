/*
 * Immutable record of a float value and its int limit, with Bundle keys and a CREATOR for
 * rebuilding it.
 */
package app.tasks;

import app.concurrent.TaggedDispatcher;

/** Type-2 rating: a value out of limit; -1 means unset. */
public class MediaBundleReader extends TaskBundle {
    public static final String FIELD_LIMIT = "limit";
    public static final String FIELD_VALUE = "value";
    public static final TaskFlusher CREATOR = new TaggedDispatcher(4);
    public final int limit;
    public final float value;

    public MediaBundleReader(int limit) {
        // Example: new MediaBundleReader(5) stores value -1.0f and limit 5.
        this(-1.0f, limit);
    }

    public MediaBundleReader(float value, int limit) {
        this.value = value;
        this.limit = limit;
    }
}
