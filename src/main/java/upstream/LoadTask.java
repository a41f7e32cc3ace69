/*
 * Cancelable load job whose load may throw IOException.
 */
package upstream;

public interface LoadTask {
    void cancelLoad();

    void load() throws java.io.IOException;
}
