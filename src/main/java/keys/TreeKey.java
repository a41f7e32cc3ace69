/*
 * Wraps a name string that asString returns unchanged.
 */
package keys;

public class TreeKey {
    public final String name;

    public TreeKey(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
