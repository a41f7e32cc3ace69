/*
 * Immutable holder for five int audio settings, with FIELD_ constants naming their Bundle keys.
 */
package audio;

import app.tasks.TaskRecord;

/** Audio settings. */
public class Info implements TaskRecord {
    public static final String FIELD_CONTENT_TYPE = "contentType";
    public static final String FIELD_FLAGS = "flags";
    public static final String FIELD_USAGE = "usage";
    public static final String FIELD_CAPTURE_POLICY = "capturePolicy";
    public static final String FIELD_SPATIALIZATION = "spatialization";
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int capturePolicy;
    public final int spatialization;

    /**
     * Five int parameters in a row: passing usage where contentType belongs still compiles, so
     * callers must match this exact order or values land in the wrong fields.
     */
    public Info(int contentType, int flags, int usage, int capturePolicy, int spatialization) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.capturePolicy = capturePolicy;
        this.spatialization = spatialization;
    }
}
