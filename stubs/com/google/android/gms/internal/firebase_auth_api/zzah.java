// Stand-in for the auth library's string helper: zzc tells whether a string is null or empty.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzah {
    public static boolean zzc(String s) {
        return s == null || s.isEmpty();
    }
}
