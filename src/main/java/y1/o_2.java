package y1;

import app.misc.e0_2;

public interface o_2 {
    void D(int windowIndex, e0_2 id);

    void t(int windowIndex, e0_2 id);

    void F(int windowIndex, e0_2 id);

    void w(int windowIndex, e0_2 id);

    void z(int windowIndex, e0_2 id, int state);

    void v(int windowIndex, e0_2 id, Exception error);
}
