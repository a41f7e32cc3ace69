package app.tasks;

/** A rating record; FIELD_TYPE holds its type (0 to 3). */
public abstract class TaskBundle implements TaskRecord {
    public static final String FIELD_TYPE = "type";
}
