/*
 * Server timestamp behaviour choices, with ordinals 0 to 2 in declared order.
 */
package database;

public enum ServerTimestampBehavior {
    NONE, ESTIMATE, PREVIOUS
}
