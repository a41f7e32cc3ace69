/*
 * Callback without a value: replyNull on success, or fail with an error.
 */
package auth.messages;

public interface VoidResult {
    void replyNull();

    void fail(Throwable error);
}
