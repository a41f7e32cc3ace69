package p6;

import java.io.IOException;

// An input: its position, its length, and a copy of bytes from the position that does not move it.
public interface PeekableInput {
    long a();

    long c();

    void l(byte[] buf, int off, int len) throws IOException;
}
