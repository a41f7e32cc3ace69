/*
 * Empty marker interface declaring no methods.
 */
package sqlite;

public interface Operation {
}
