package i8;

import android.util.Log;

// The auth helper's constants and its warning logger c.
public class d_2 {
    public static String[] a = new String[0];
    public static final d_2 c = new d_2();

    public void f(String format, Object... args) {
        Log.w("Auth", String.format(format, args));
    }
}
