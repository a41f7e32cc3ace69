/*
 * Names a database by app name and database id; DatabasePlugin keys its cached instances on both.
 */
package firestoreplugin;

public class DatabaseAppInfo {
    public final String appName;
    public final String databaseId;

    public DatabaseAppInfo(String appName, String databaseId) {
        this.appName = appName;
        this.databaseId = databaseId;
    }
}
