/*
 * Callback receiving a Value supplier through accept.
 */
package app.provider;

public interface Callback {
    void accept(Value value);
}
