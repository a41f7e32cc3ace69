// Stand-in for the auth entry point: its backend client (e) and tenant id (k).
package com.google.firebase.auth;

public class FirebaseAuth {
    public final AuthBackend e;
    public String k;

    public FirebaseAuth(AuthBackend e, String k) {
        this.e = e;
        this.k = k;
    }
}
