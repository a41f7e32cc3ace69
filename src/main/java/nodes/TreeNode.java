package nodes;

public interface TreeNode {
    // The node's value as plain Java objects; true asks for the export form.
    Object getValue(boolean exportFormat);
}
