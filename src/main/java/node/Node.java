package node;

import java.util.HashMap;
import java.util.Map;

import path.Path;

public class Node {
    public final Map<String, Node> children = new HashMap<>();

    public Node with(String name, Node child) {
        children.put(name, child);
        return this;
    }

    // Walks the path's segments; a missing child gives an empty node.
    public Node getChild(Path path) {
        Node n = this;
        for (String s : path.segments) {
            n = n.children.get(s);
            if (n == null) {
                return new Node();
            }
        }
        return n;
    }
}
