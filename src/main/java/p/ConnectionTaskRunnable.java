/*
 * run ignores the variant and holder, casts the task to cc.ConnectionTask and runs it on the
 * calling thread, so another task type throws ClassCastException.
 */
package p;

// Variant 21 runs a ConnectionTask task.
public class ConnectionTaskRunnable implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public ConnectionTaskRunnable(int variant, Object holder, Object task) {
        this.a = variant;
        this.b = holder;
        this.c = task;
    }

    @Override
    public void run() {
        ((cc.ConnectionTask) c).run();
    }
}
