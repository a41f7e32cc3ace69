/*
 * Sink that sends a single reply object.
 */
package channel;

public interface ReplyChannel {
    void send(Object reply);
}
