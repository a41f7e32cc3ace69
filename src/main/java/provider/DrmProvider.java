/*
 * Declares an empty provider interface with no methods.
 */
package provider;

public interface DrmProvider {
}
