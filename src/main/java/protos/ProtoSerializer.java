/*
 * writeTo sorts the message's fields by number through a TreeMap and writes each as a tag varint
 * followed by its payload; varint does all integer encoding.
 */
package protos;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import messages.Message;

/** Writes a Message in protobuf wire format, fields in number order. */
public class ProtoSerializer {
    public void writeTo(Object message, OutputStream out) throws IOException {
        for (Map.Entry<Integer, Object> e : new TreeMap<>(((Message) message).fields).entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) {
                byte[] bytes = ((String) v).getBytes(StandardCharsets.UTF_8);
                // The tag is the field number shifted left three with wire type 2, so field 1
                // gives 0x0A, followed by the UTF-8 byte length.
                varint(out, e.getKey() << 3 | 2);
                varint(out, bytes.length);
                out.write(bytes);
            } else {
                // Any non-String is cast to Number and written as wire type 0; field 2 holding 150
                // gives bytes 0x10, 0x96, 0x01.
                varint(out, e.getKey() << 3);
                varint(out, ((Number) v).longValue());
            }
        }
    }

    private static void varint(OutputStream out, long v) throws IOException {
        // Writes seven bits at a time, low group first, with the high bit set while more follow;
        // the unsigned shift makes a negative long take ten bytes.
        for (; (v & ~0x7FL) != 0; v >>>= 7) {
            out.write((int) (v & 0x7F) | 0x80);
        }
        out.write((int) v);
    }
}
