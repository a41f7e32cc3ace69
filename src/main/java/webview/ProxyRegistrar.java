/*
 * Concrete ApiRegistrar whose constructor only sets the messenger.
 */
package webview;

public class ProxyRegistrar extends ApiRegistrar {
    public ProxyRegistrar(shared.MessageChannel.Messenger messenger) {
        this.messenger = messenger;
    }
}
