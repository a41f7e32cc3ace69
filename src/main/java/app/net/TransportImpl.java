/*
 * Transport bound to a single TransportContext given at construction.
 */
package app.net;

public class TransportImpl {
    public final TransportContext context;

    public TransportImpl(TransportContext context) {
        this.context = context;
    }
}
