/*
 * Supplies an object on demand through get.
 */
package app.inject;

public interface Lazy {
    Object get();
}
