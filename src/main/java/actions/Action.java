/*
 * Callback with no arguments and no result, run through perform.
 */
package actions;

public interface Action {
    void perform();
}
