package messages;

import java.util.Map;

/** A message with numbered fields, each a String or an integer. */
public class Message {
    public final Map<Integer, Object> fields;

    public Message(Map<Integer, Object> fields) {
        this.fields = fields;
    }
}
