/*
 * Flag holder: signal sets open under the object's lock, then wakes every waiting thread.
 */
package app.sync;

public class Releasable {
    public boolean open;

    public synchronized void signal() {
        open = true;
        notifyAll();
    }
}
