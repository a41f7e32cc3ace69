package app.logs;

import android.util.Log;

public class Logger {
    /** level 1 is debug; higher levels are warnings. */
    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
