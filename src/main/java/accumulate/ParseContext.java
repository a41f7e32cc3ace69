package accumulate;

import callbacks.ContextCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import model.FieldTransform;
import parsed.DataSource;
import paths.FieldPath;

// The parse accumulator: the source of the parse and the mask and transforms collected so far.
public class ParseContext {
    public final DataSource dataSource;
    public final ArrayList<FieldTransform> transforms = new ArrayList<>();
    public final Set<FieldPath> fieldMask = new HashSet<>();
    // Registered callbacks with their two flags.
    public final Map<ContextCallback, boolean[]> callbacks = new LinkedHashMap<>();

    public ParseContext(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void register(ContextCallback callback, boolean first, boolean second) {
        callbacks.put(callback, new boolean[] {first, second});
    }
}
