/*
 * Pairs an app name with its options, both fixed at construction.
 */
package firebasecore;

public class AppInitResult {
    public final String name;
    public final app.AppOptions options;

    public AppInitResult(String name, app.AppOptions options) {
        this.name = name;
        this.options = options;
    }
}
