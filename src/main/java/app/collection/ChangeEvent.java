/*
 * Carries one changed value, untyped, inside an event object.
 */
package app.collection;

public class ChangeEvent {
    public final Object value;

    public ChangeEvent(Object value) {
        this.value = value;
    }
}
