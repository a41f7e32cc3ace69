/*
 * Receives int values, each one paired with an IntItem.
 */
package ints;

public interface IntVisitor {
    void addValue(IntItem item, int value);
}
