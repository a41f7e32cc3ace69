/*
 * Mutable settings holder whose host starts as "database.local".
 */
package database;

public class DatabaseSettings {
    public String host = "database.local";
}
