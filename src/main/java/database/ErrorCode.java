/*
 * Status codes that a DatabaseException carries.
 */
package database;

public enum ErrorCode {
    OK, UNIMPLEMENTED, UNAVAILABLE
}
