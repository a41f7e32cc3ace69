// Stand-in for the media player's FLAC extension: reports whether its native library loads.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    private static Boolean loaded;

    public static synchronized boolean isAvailable() {
        if (loaded == null) {
            try {
                System.loadLibrary("flacJNI");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
