/*
 * Supplier of one object through get.
 */
package app.provider;

public interface Value {
    Object get();
}
