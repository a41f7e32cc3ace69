/*
 * Callback that receives either a success value or a failure throwable.
 */
package extra;

public interface ExtraResult {
    void success(Object value);

    void fail(Throwable error);
}
