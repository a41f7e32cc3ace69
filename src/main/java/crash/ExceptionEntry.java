/*
 * Immutable record of one exception: its type, reason, frames, overflow count and a link to the
 * record of its cause.
 */
package crash;

import java.util.List;

public final class ExceptionEntry extends ExceptionRecord {
    public final String type;
    public final String reason;
    /**
     * frames is a raw List, so its element type is not checked.
     */
    public final List frames;
    public final ExceptionRecord causedBy;
    public final int overflowCount;

    public ExceptionEntry(String type, String reason, List frames, ExceptionRecord causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
