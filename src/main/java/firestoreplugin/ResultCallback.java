/*
 * Callback that receives either a result object or an error.
 */
package firestoreplugin;

public interface ResultCallback {
    void success(Object result);

    void error(Throwable error);
}
