package app.media;

import java.util.Objects;

// The work id: a work spec id and its generation.
public class WorkId {
    public final String a;
    public final int b;

    public WorkId(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkId && ((WorkId) o).a.equals(a) && ((WorkId) o).b == b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
