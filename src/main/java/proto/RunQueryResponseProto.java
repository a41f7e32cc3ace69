package proto;

import java.util.Map;

public class RunQueryResponseProto {
    /** Document path to data, in query order. */
    public final Map<String, Map<String, Object>> documents;

    public RunQueryResponseProto(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }
}
