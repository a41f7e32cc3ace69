package p6;

import java.io.IOException;

public interface e_2 {
    d_2 b(m_2 input, long timeUs) throws IOException;

    void a();
}
