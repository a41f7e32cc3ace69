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

    // Checks that the document belongs to this instance.
    public void k(writes.DocumentHandle doc) {
        if (doc.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }
}
