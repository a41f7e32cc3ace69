/*
 * Untyped callback: success with a value, or fail with an error.
 */
package common;

public interface CommonResult {
    void success(Object value);

    void fail(Throwable error);
}
