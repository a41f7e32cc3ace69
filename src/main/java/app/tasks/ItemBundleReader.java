package app.tasks;

import checks.ErrorMapper;

/** Type-1 rating; it holds no value. */
public class ItemBundleReader extends TaskBundle {
    public static final TaskFlusher CREATOR = b -> {
        ErrorMapper.require(b.getInt(FIELD_TYPE, -1) == 1);
        return new ItemBundleReader();
    };
}
