/*
 * Mutable holder for one track's index, timing and state, overwritten in place by set; the FIELD_
 * constants are the Bundle keys for those values.
 */
package app.tasks;

import playback.ParamsReader;

public class TrackBundleReader implements TaskRecord {
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_DURATION = "duration";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_PLACEHOLDER = "placeholder";
    public static final String FIELD_STATE = "state";
    public Object id;
    public Object uid;
    public int index;
    public long duration;
    public long position;
    public ParamsReader state;
    public boolean placeholder;

    /**
     * duration and position are adjacent long parameters, so swapping them still compiles and
     * stores the wrong values.
     */
    public void set(Object id, Object uid, int index, long duration, long position, ParamsReader state,
            boolean placeholder) {
        this.id = id;
        this.uid = uid;
        this.index = index;
        this.duration = duration;
        this.position = position;
        this.state = state;
        this.placeholder = placeholder;
    }
}
