/*
 * Callback taking one untyped value through onEvent.
 */
package app.bus;

public interface Listener {
    void onEvent(Object value);
}
