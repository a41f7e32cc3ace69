/*
 * Single-method interface with a no-argument release call.
 */
package common;

public interface Gate {
    void release();
}
