package parsed;

import java.util.List;
import java.util.Map;

import model.WriteCondition;
import paths.FieldPath;

// Parsed data of a write; a null mask means a full set.
public record ParsedWrite(Map data, List<FieldPath> mask) {
    public record Mutation(String key, Map data, List<FieldPath> mask, WriteCondition condition) {
    }

    public Mutation toMutation(String key, WriteCondition condition) {
        return new Mutation(key, data, mask, condition);
    }
}
