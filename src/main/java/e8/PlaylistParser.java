/*
 * Parser interface with no methods.
 */
package e8;

public interface PlaylistParser {
}
