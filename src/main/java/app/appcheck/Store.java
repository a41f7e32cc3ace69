/*
 * Holds token storage and a volatile cached token whose writes other threads see.
 */
package app.appcheck;

public class Store {
    public TokenStorage storage;
    public volatile StoredToken cachedToken;
}
