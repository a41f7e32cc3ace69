/*
 * Item interface with no methods, passed to IntVisitor.addValue.
 */
package ints;

public interface IntItem {
}
