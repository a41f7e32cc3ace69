package i8;

import android.util.Log;

// The auth helper's constants and its warning logger c.
public class AuthLogger {
    public static String[] a = new String[0];
    public static final AuthLogger c = new AuthLogger();

    public void f(String format, Object... args) {
        Log.w("Auth", String.format(format, args));
    }
}
