package protos;

import java.util.Map;

/** A message with named fields. */
public class ProtoMessage {
    public final Map<String, Object> fields;

    public ProtoMessage(Map<String, Object> fields) {
        this.fields = fields;
    }
}
