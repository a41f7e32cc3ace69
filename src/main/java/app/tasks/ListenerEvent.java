/*
 * Immutable pairing of an Info with an int kind, queued for listeners.
 */
package app.tasks;

import app.video.Info;

public class ListenerEvent {
    public final Info info;
    public final int kind;

    public ListenerEvent(Info info, int kind) {
        this.info = info;
        this.kind = kind;
    }
}
