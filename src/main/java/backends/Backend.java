/*
 * Marker interface with no methods of its own.
 */
package backends;

public interface Backend {
}
