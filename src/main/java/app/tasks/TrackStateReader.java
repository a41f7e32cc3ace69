/*
 * Mutable holder for one track state. set overwrites its fields in place, so one instance can be
 * filled again, and the FIELD_ string constants are the Bundle keys for its values. Times are kept
 * as long and the first and last indexes as int.
 */
package app.tasks;

public class TrackStateReader implements TaskRecord {
    /**
     * A fresh Object is equal only to itself, so it works as a uid sentinel that is compared by
     * identity.
     */
    public static final Object SINGLE_UID = new Object();
    public static final String FIELD_ITEM = "item";
    public static final String FIELD_PRESENTATION_START = "presentationStart";
    public static final String FIELD_WINDOW_START = "windowStart";
    public static final String FIELD_EPOCH_OFFSET = "epochOffset";
    public static final String FIELD_SEEKABLE = "seekable";
    public static final String FIELD_DYNAMIC = "dynamic";
    public static final String FIELD_LIVE_CONFIG = "liveConfig";
    public static final String FIELD_PLACEHOLDER = "placeholder";
    public static final String FIELD_DEFAULT_POSITION = "defaultPosition";
    public static final String FIELD_DURATION = "duration";
    public static final String FIELD_FIRST_INDEX = "firstIndex";
    public static final String FIELD_LAST_INDEX = "lastIndex";
    public static final String FIELD_OFFSET = "offset";
    public Object uid;
    public TrackRecord item;
    public Object manifest;
    public long presentationStart;
    public long windowStart;
    public long epochOffset;
    public boolean seekable;
    public boolean dynamic;
    public ParamsRecord liveConfig;
    public long defaultPosition;
    public long duration;
    public int firstIndex;
    public int lastIndex;
    public long offset;
    public boolean placeholder;

    /**
     * Arguments are assigned by position, and many of them share the type long. For example,
     * windowStart and epochOffset sit next to each other, so a call that swaps them still compiles
     * but stores each value in the other field. The same holds for defaultPosition, duration and
     * offset.
     */
    public void set(Object uid, TrackRecord item, Object manifest, long presentationStart, long windowStart,
            long epochOffset, boolean seekable, boolean dynamic, ParamsRecord liveConfig, long defaultPosition,
            long duration, int firstIndex, int lastIndex, long offset) {
        this.uid = uid;
        this.item = item;
        this.manifest = manifest;
        this.presentationStart = presentationStart;
        this.windowStart = windowStart;
        this.epochOffset = epochOffset;
        this.seekable = seekable;
        this.dynamic = dynamic;
        this.liveConfig = liveConfig;
        this.defaultPosition = defaultPosition;
        this.duration = duration;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.offset = offset;
    }
}
