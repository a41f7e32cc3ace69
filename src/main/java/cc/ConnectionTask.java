/*
 * Single-method task that takes no arguments and returns nothing.
 */
package cc;

public interface ConnectionTask {
    void run();
}
