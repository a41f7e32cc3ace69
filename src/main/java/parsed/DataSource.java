package parsed;

// Where parsed data comes from: three write sources, then two argument sources.
public enum DataSource {
    SET,
    MERGE_SET,
    UPDATE,
    ARGUMENT,
    ARRAY_ARGUMENT
}
