/*
 * Single-method callback that receives one result object.
 */
package callbacks;

public interface Listener {
    void onResult(Object o);
}
