/*
 * Abstract loader taking a Uri, with a volatile flag marking a pending load.
 */
package app.loader;

import android.net.Uri;

public abstract class Source {
    public volatile boolean loadPending;

    public abstract void load(Uri uri);
}
