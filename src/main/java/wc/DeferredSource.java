/*
 * Empty marker interface declaring no methods; DeferredValue implements it.
 */
package wc;

public interface DeferredSource {
}
