/*
 * Immutable bundle of seven string settings for an app, fixed at construction.
 */
package app;

public class AppOptions {
    public final String appId, apiKey, databaseUrl, trackingId, messagingSenderId, storageBucket, projectId;

    /**
     * All seven parameters are Strings, so the compiler won't catch two swapped arguments; the
     * argument order must match the field list.
     */
    public AppOptions(String appId, String apiKey, String databaseUrl, String trackingId, String messagingSenderId, String storageBucket, String projectId) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.trackingId = trackingId;
        this.messagingSenderId = messagingSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
