/*
 * Forwards an error message and a throwable to Android's Log.e under the given tag.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
