/*
 * Generic callback: success with a typed value, or fail with an error.
 */
package auth.messages;

public interface Result<T> {
    void success(T value);

    void fail(Throwable error);
}
