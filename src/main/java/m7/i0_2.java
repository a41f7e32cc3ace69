package m7;

import j2.a0_2;
import java.io.IOException;

public interface i0_2 {
    void r(int windowIndex, d0_2 id, u_2 info, a0_2 data);

    void C(int windowIndex, d0_2 id, u_2 info, a0_2 data);

    void E(int windowIndex, d0_2 id, u_2 info, a0_2 data);

    void P(int windowIndex, d0_2 id, u_2 info, a0_2 data, IOException error, boolean wasCanceled);

    void y(int windowIndex, d0_2 id, a0_2 data);

    void x(int windowIndex, d0_2 id, a0_2 data);
}
