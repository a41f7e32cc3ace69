/*
 * Loader whose maybeThrowError does nothing and never throws.
 */
package upstream;

public class Loader {
    public void maybeThrowError() {
    }
}
