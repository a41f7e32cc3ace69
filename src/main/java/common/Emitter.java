/*
 * Single-method consumer that receives one object.
 */
package common;

public interface Emitter {
    void invoke(Object o);
}
