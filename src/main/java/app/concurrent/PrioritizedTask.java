/*
 * Pairs a priority number with a StrictMode thread policy, both fixed when the task is built.
 */
package app.concurrent;

import android.os.StrictMode;

public class PrioritizedTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PrioritizedTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
