package a5;

// The token for one work id.
public class t_2 {
    public final app.media.j_2 a;

    public t_2(app.media.j_2 id) {
        this.a = id;
    }
}
