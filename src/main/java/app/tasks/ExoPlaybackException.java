/*
 * Checked exception with only a message, declared by Message.Target.handleMessage.
 */
package app.tasks;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
