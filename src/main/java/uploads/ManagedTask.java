/*
 * Task state: a volatile destroyed flag plus separate resume and pause monitors.
 */
package uploads;

public class ManagedTask {
    public volatile boolean destroyed;
    public final Object resumeLock = new Object();
    public final Object pauseLock = new Object();
}
