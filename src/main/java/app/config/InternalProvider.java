/*
 * Holds an auto-init flag, reported by isEnabled, and a messaging object.
 */
package app.config;

public class InternalProvider {
    public boolean autoInit;
    public Object messaging;

    public boolean isEnabled() {
        return autoInit;
    }
}
