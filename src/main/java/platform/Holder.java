/*
 * Pairs a raw set of components with a registry, both fixed at construction.
 */
package platform;

import java.util.Set;

public class Holder {
    public final Set components;
    public final Registry registry;

    public Holder(Set components, Registry registry) {
        this.components = components;
        this.registry = registry;
    }
}
