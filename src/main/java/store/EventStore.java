/*
 * Empty marker interface declaring no methods; SqliteEventStore implements it.
 */
package store;

public interface EventStore {
}
