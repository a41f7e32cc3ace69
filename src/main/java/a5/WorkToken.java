package a5;

// The token for one work id.
public class WorkToken {
    public final app.media.WorkId a;

    public WorkToken(app.media.WorkId id) {
        this.a = id;
    }
}
