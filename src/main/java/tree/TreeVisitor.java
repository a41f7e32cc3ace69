/*
 * Visitor taking a path, its value and an accumulator, and returning an accumulator.
 */
package tree;

import path.Path;

public interface TreeVisitor<T, R> {
    R visit(Path path, T value, R accumulator);
}
