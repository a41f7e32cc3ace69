package decoder;

import java.nio.ByteBuffer;

public class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public void addFlags(int flag) {
        flags |= flag;
    }

    /** Makes room for n more bytes, keeping what the buffer holds. */
    public void ensureCapacity(int n) {
        if (data == null) {
            data = ByteBuffer.allocate(n);
        } else if (data.remaining() < n) {
            ByteBuffer grown = ByteBuffer.allocate(data.position() + n);
            data.flip();
            data = grown.put(data);
        }
    }
}
