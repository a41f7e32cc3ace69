/*
 * Immutable pairing of a Path with a Node, both set once at construction.
 */
package tree;

import node.Node;

import path.Path;

public final class PathNode {
    public final Path path;
    public final Node node;

    public PathNode(Path path, Node node) {
        this.path = path;
        this.node = node;
    }
}
