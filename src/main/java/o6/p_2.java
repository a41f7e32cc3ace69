package o6;

import m7.d0_2;

public interface p_2 {
    void N(int windowIndex, d0_2 id, int state);

    void s(int windowIndex, d0_2 id);

    void u(int windowIndex, d0_2 id);

    void I(int windowIndex, d0_2 id);

    void B(int windowIndex, d0_2 id);

    void R(int windowIndex, d0_2 id, Exception error);
}
