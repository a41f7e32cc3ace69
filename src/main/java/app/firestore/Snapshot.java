/*
 * Empty class that, as written, holds no data and defines no behaviour.
 */
package app.firestore;

public class Snapshot {
}
