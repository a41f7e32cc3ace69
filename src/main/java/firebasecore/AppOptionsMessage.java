/*
 * Mutable set of app option strings, all null until they are assigned.
 */
package firebasecore;

public class AppOptionsMessage {
    public String apiKey, appId, databaseUrl, trackingId, messagingSenderId, storageBucket, projectId, authDomain;
}
