/*
 * Immutable rating record of two booleans, with Bundle keys and a CREATOR for reading it back.
 */
package app.tasks;

import app.concurrent.TaggedDispatcher;

/** Type-3 rating: a yes/no that may be unset. */
public class RatingBundleReader extends TaskBundle {
    public static final String FIELD_SET = "set";
    public static final String FIELD_VALUE = "value";
    public static final TaskFlusher CREATOR = new TaggedDispatcher(5);
    public final boolean set;
    public final boolean value;

    public RatingBundleReader() {
        // While set is false, value carries no answer and is left false.
        set = false;
        value = false;
    }

    public RatingBundleReader(boolean value) {
        set = true;
        this.value = value;
    }
}
