/*
 * Holds a reference to an InternalProvider component.
 */
package app.events;

import app.config.InternalProvider;

public class Key {
    public InternalProvider component;
}
