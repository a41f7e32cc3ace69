/*
 * Sequence interface that declares no methods.
 */
package ints;

public interface IntSequence {
}
