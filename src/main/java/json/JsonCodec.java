package json;

import org.json.JSONObject;
import protos.ProtoMessage;

public class JsonCodec {
    public static final JsonCodec ENCODER = new JsonCodec();

    /** The message's fields as one JSON object. */
    public String encode(Object message) {
        return new JSONObject(((ProtoMessage) message).fields).toString();
    }
}
