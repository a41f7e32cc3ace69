/*
 * Factory that creates an object from a DependencyContainer.
 */
package components;

import container.DependencyContainer;

public interface Callback {
    Object create(DependencyContainer container);
}
