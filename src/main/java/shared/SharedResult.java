/*
 * Callback for one outcome: success with a value or failure with a Throwable.
 */
package shared;

public interface SharedResult {
    void success(Object value);

    void fail(Throwable error);
}
