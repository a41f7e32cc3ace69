/*
 * Read source for DatabaseQuery.get; only CACHE is handled differently, and the other two both
 * query the backend.
 */
package database;

public enum Source {
    DEFAULT, SERVER, CACHE
}
