/*
 * Holds a playback speed; CREATOR reads the "speed" float from its source, passing 1 as the
 * fallback, and EMPTY is the speed-1 value.
 */
package playback;

import app.tasks.TaskFlusher;
import app.tasks.TaskRecord;

/** Playback state: its speed. */
public class ParamsReader implements TaskRecord {
    public static final ParamsReader EMPTY = new ParamsReader(1f);
    public static final TaskFlusher CREATOR = b -> new ParamsReader(b.getFloat("speed", 1f));
    public final float speed;

    public ParamsReader(float speed) {
        this.speed = speed;
    }
}
