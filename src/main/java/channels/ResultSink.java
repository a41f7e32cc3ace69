/*
 * Receives a successful result object; it has no failure method.
 */
package channels;

public interface ResultSink {
    void success(Object result);
}
