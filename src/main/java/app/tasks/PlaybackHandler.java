/*
 * deliver marks a message processed after its target handles it, even when the handler throws.
 */
package app.tasks;

public class PlaybackHandler {
    public static void deliver(Message m) throws ExoPlaybackException {
        try {
            m.target.handleMessage(m.type, m.payload);
        } finally {
            m.processed = true;
        }
    }
}
