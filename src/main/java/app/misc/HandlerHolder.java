/*
 * Pairs a source event listener with an Android Handler; both fields are mutable.
 */
package app.misc;

import android.os.Handler;

public final class HandlerHolder {
    public SourceEventListener delegate;
    public Handler handler;
}
