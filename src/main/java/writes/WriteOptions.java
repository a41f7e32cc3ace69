package writes;

import java.util.List;

import paths.FieldPath;

// merge true writes only the fields in fieldMask.
public class WriteOptions {
    public boolean merge;
    public List<FieldPath> fieldMask;

    public WriteOptions(boolean merge, List<FieldPath> fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
