package app.tasks;

import checks.ErrorMapper;

/** Type-0 rating; it holds no value. */
public class AudioSessionRecord extends TaskBundle {
    public static final TaskFlusher CREATOR = b -> {
        ErrorMapper.require(b.getInt(FIELD_TYPE, -1) == 0);
        return new AudioSessionRecord();
    };
}
