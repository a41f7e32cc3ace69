/*
 * Base registrar that holds the messenger, gives each instance its index in the registry as id,
 * and builds a new ApiCodec bound to itself on each getCodec call.
 */
package webview;

import java.util.ArrayList;

public abstract class ApiRegistrar {
    public shared.MessageChannel.Messenger messenger;
    /** Instance registry: an object's id is its index. */
    public final ArrayList<Object> instances = new ArrayList<>();

    public synchronized long idOf(Object instance) {
        for (int i = 0; i < instances.size(); i++) {
            // Comparison is by identity, not equals, so equal but distinct objects get separate
            // ids.
            if (instances.get(i) == instance) {
                return i;
            }
        }
        instances.add(instance);
        return instances.size() - 1;
    }

    public codecs.ApiCodec getCodec() {
        return new codecs.ApiCodec(this);
    }
}
