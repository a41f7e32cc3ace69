/*
 * Callback that takes one untyped value through accept and returns nothing.
 */
package actions;

public interface ActionRunner {
    void accept(Object o);
}
