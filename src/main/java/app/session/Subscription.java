/*
 * Subscription state: owning source, closed flag, key and the handle from its source.
 */
package app.session;

public class Subscription {
    public SubscriptionSource owner;
    public boolean closed;
    public Object key;
    public SubscriptionSource.Handle handle;
}
