package app.tasks;

/** A record read back from a Bundle. */
public interface TaskRecord {
}
