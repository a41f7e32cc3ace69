package app.misc;

import j2.a0_2;
import java.io.IOException;

public interface k0_2 {
    void G(int windowIndex, e0_2 id, v_2 info, a0_2 data);

    void J(int windowIndex, e0_2 id, v_2 info, a0_2 data);

    void O(int windowIndex, e0_2 id, v_2 info, a0_2 data);

    void M(int windowIndex, e0_2 id, v_2 info, a0_2 data, IOException error, boolean wasCanceled);

    void L(int windowIndex, e0_2 id, a0_2 data);

    void K(int windowIndex, e0_2 id, a0_2 data);
}
