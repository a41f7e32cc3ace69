/*
 * Frames payloads and writes them to one stream; e is synchronized so frames sent from different
 * threads never interleave on the output.
 */
package cc;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// A connection that writes unmasked frames (RFC 6455 layout) to an output; c gets its callbacks.
public class WebSocketConnection {
    public static final Charset m = StandardCharsets.UTF_8;

    public Object c;
    public final OutputStream a;

    public WebSocketConnection(OutputStream out) {
        this.a = out;
    }

    public synchronized void e(byte type, byte[] payload) {
        int n = payload.length;
        try {
            // 0x80 sets the final-fragment bit, and type fills the low bits as the opcode.
            a.write(0x80 | type);
            if (n < 126) {
                a.write(n);
            } else if (n < 65536) {
                a.write(new byte[] {126, (byte) (n >> 8), (byte) n});
            } else {
                a.write(127);
                for (int s = 56; s >= 0; s -= 8) {
                    // For a 64-bit length, the four high bytes are zero because n is an int, and
                    // write keeps only the low byte, so 70000 goes out as 0,0,0,0,0,1,0x11,0x70.
                    a.write(s > 24 ? 0 : n >>> s);
                }
            }
            a.write(payload);
            a.flush();
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }
}
