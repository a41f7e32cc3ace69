/*
 * A message bound for a target, carrying an int type and a payload; PlaybackHandler.deliver runs
 * it and marks it processed.
 */
package app.tasks;

public class Message {
    public interface Target {
        void handleMessage(int type, Object payload) throws ExoPlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public volatile boolean processed;

    public Message(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
