/*
 * b returns a TimestampSearchResult for a target time found by peeking at an input; a takes no
 * arguments.
 */
package p6;

import java.io.IOException;

public interface TimestampSeeker {
    TimestampSearchResult b(PeekableInput input, long timeUs) throws IOException;

    void a();
}
