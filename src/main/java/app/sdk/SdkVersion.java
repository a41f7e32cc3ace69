/*
 * Answers Android SDK level questions at runtime and registers levels with SdkLevelRegistry when
 * the class loads.
 */
package app.sdk;

import android.os.Build;

import java.util.Locale;

public abstract class SdkVersion {
    public static final boolean isTiramisuOrLater() {
        // True on API 33 or later. On API 32 it is also true for a preview build whose codename,
        // compared in upper case, is "TIRAMISU" or later; a "REL" build there gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && !"REL".equals(Build.VERSION.CODENAME) && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0);
    }

    static {
        // Runs once at class load. On API 30 or later it registers 30, 31, 33 and 1000000 in that
        // order.
        SdkLevelRegistry registry = SdkLevelRegistry.INSTANCE;
        if (Build.VERSION.SDK_INT >= 30) {
            registry.register(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            registry.register(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            registry.register(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            registry.register(1000000);
        }
    }
}
