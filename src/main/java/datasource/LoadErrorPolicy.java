/*
 * Holds a minimum retry count fixed at construction; SessionManager keeps one.
 */
package datasource;

public class LoadErrorPolicy {
    public final int minRetryCount;

    public LoadErrorPolicy(int minRetryCount) {
        this.minRetryCount = minRetryCount;
    }
}
