/*
 * Checked exception that carries a message and the ErrorCode of the failure.
 */
package database;

public class DatabaseException extends Exception {
    public final ErrorCode code;

    public DatabaseException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
