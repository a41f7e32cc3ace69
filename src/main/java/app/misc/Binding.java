/*
 * Holds a source, the forwarding listener for its events and a message channel, in final fields
 * set once.
 */
package app.misc;

public final class Binding {
    public final shared.MessageChannel client;
    public final SourceCaller listener;
    public final BaseSource host;

    public Binding(BaseSource host, ForwardingListener listener, shared.MessageChannel client) {
        this.host = host;
        this.listener = listener;
        this.client = client;
    }
}
