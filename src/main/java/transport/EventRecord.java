/*
 * Named event with a mutable String-to-String metadata map that starts empty.
 */
package transport;

import java.util.HashMap;

public class EventRecord {
    public final String name;
    public final HashMap<String, String> metadata = new HashMap<>();

    public EventRecord(String name) {
        this.name = name;
    }
}
