/*
 * Declares six callbacks, each given a window index and period id; N also receives an int state
 * and R an exception.
 */
package o6;

import m7.WindowPeriodId;

public interface WindowDrmEventListener {
    void N(int windowIndex, WindowPeriodId id, int state);

    void s(int windowIndex, WindowPeriodId id);

    void u(int windowIndex, WindowPeriodId id);

    void I(int windowIndex, WindowPeriodId id);

    void B(int windowIndex, WindowPeriodId id);

    void R(int windowIndex, WindowPeriodId id, Exception error);
}
