// Stand-in for Firebase Cloud Messaging's entry point: starts a token sync with the token server unless one is running.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean syncRunning;

    /** Starts a sync unless one is running; either way one is running afterwards. */
    public synchronized void startSyncIfNecessary() {
        syncRunning = true;
    }
}
