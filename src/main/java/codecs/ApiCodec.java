/*
 * Tag-prefixed binary codec: each value starts with one tag byte, lists recurse through write and
 * read, and encode and decode run these over a byte array. Round-tripping an object needs the same
 * registrar on both sides, since only its id is written.
 */
package codecs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Writes null, strings and lists; any other object as its id in the registrar's registry. */
public class ApiCodec {
    public final webview.ApiRegistrar registrar;

    public ApiCodec(webview.ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decode(ByteBuffer buffer) {
        // Copies every remaining byte, which leaves the buffer's position at its limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            return read(new DataInputStream(new java.io.ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof String) {
            out.writeByte(1);
            // writeUTF writes a two-byte length prefix, so a string over 65535 encoded bytes
            // throws UTFDataFormatException, which encode rethrows unchecked.
            out.writeUTF((String) value);
        } else if (value instanceof List) {
            out.writeByte(2);
            // Example: a list holding "a" and null encodes as 02, 00 00 00 02, 01 00 01 61, 00.
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else {
            out.writeByte(3);
            out.writeLong(registrar.idOf(value));
        }
    }

    Object read(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 0: return null;
            case 1: return in.readUTF();
            case 2:
                List<Object> list = new ArrayList<>();
                // A zero or negative count yields an empty ArrayList.
                for (int n = in.readInt(); n > 0; n--) {
                    list.add(read(in));
                }
                return list;
            // Any tag other than 0, 1 or 2 lands here and reads an id, narrowed to int for the
            // lookup.
            default: return registrar.instances.get((int) in.readLong());
        }
    }
}
