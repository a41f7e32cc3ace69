/*
 * Runnable that completes a TaskCompletionSource with an app's name and options.
 */
package coretasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppResultTask implements Runnable {
    public final firebasecore.CorePlugin plugin;
    public final app.AppInstance app;
    public final TaskCompletionSource<Object> source;
    public final int kind;

    public AppResultTask(firebasecore.CorePlugin plugin, app.AppInstance app, TaskCompletionSource<Object> source, int kind) {
        this.plugin = plugin;
        this.app = app;
        this.source = source;
        this.kind = kind;
    }

    // kind 1: the app's init result (name and options).
    @Override
    public void run() {
        // setResult on a source that is already complete throws IllegalStateException, so running
        // the same instance twice fails on the second run.
        source.setResult(new firebasecore.AppInitResult(app.name, app.options));
    }
}
