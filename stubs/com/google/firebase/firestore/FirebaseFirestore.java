// Stand-in for Firebase Firestore's client entry point: one database instance with its client and persistence names.
package com.google.firebase.firestore;

import android.content.Context;

import app.tasks.Client;

public class FirebaseFirestore {
    public Client client;
    public Context context;
    public String databaseId;
    public String persistenceKey;
    public final DataReader h = new DataReader();
    public String projectId;
    public database.DatabaseSettings settings = new database.DatabaseSettings();
    public core.DatabaseClient k;

    // Makes the client on first call; it initialises on its queue for the signed-out user.
    public synchronized void e() {
        if (k == null) {
            k = new core.DatabaseClient(projectId, databaseId);
            com.google.android.gms.tasks.TaskCompletionSource<auth.UserIdentity> user = new com.google.android.gms.tasks.TaskCompletionSource<>();
            user.setResult(new auth.UserIdentity(null));
            ((async.WorkQueue) k.asyncQueue).enqueue(new app.misc.TaskRunner(k, user, context, settings, 3));
        }
    }

    // Checks that the document belongs to this instance.
    public void k(writes.DocumentHandle doc) {
        if (doc.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }
}
