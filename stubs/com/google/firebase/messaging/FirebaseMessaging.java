// Stand-in for Firebase Cloud Messaging's entry point: starts a token sync with the token server unless one is running.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean syncRunning;
    public int syncsStarted;

    public synchronized void startSyncIfNecessary() {
        if (!syncRunning) {
            syncRunning = true;
            syncsStarted++;
        }
    }
}
