package app.tasks;

/** An item of a track state, known by its id. */
public class TrackRecord implements TaskRecord {
    public static final TrackRecord EMPTY = new TrackRecord("");
    public static final TaskFlusher CREATOR = b -> new TrackRecord(b.getString("id", ""));
    public final String id;

    public TrackRecord(String id) {
        this.id = id;
    }
}
