package app.tasks;

/** Live configuration: the target offset in ms, Long.MIN_VALUE + 1 when unset. */
public class ParamsRecord implements TaskRecord {
    public static final TaskFlusher CREATOR = b -> new ParamsRecord(b.getLong("targetOffset", -9223372036854775807L));
    public final long targetOffset;

    public ParamsRecord(long targetOffset) {
        this.targetOffset = targetOffset;
    }
}
