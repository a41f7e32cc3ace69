/*
 * Keeps named app instances in one static map: initialize builds an instance from a context,
 * options and a name, and stores it under that name.
 */
package app;

import android.content.Context;
import java.util.HashMap;

public class AppInstance {
    public static final HashMap<String, AppInstance> instances = new HashMap<>();
    public final Context context;
    public final AppOptions options;
    public final String name;

    AppInstance(Context context, AppOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /**
     * Synchronized on the class, so concurrent calls put into the HashMap one at a time. A second
     * call with the same name replaces the earlier entry; two calls naming "x" leave only the
     * later instance.
     */
    public static synchronized AppInstance initialize(Context context, AppOptions options, String name) {
        AppInstance app = new AppInstance(context, options, name);
        instances.put(name, app);
        return app;
    }
}
