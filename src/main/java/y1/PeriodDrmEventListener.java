/*
 * Six callbacks, each given a window index and a MediaPeriodId; z also takes an int state and v an
 * Exception.
 */
package y1;

import app.misc.MediaPeriodId;

public interface PeriodDrmEventListener {
    void D(int windowIndex, MediaPeriodId id);

    void t(int windowIndex, MediaPeriodId id);

    void F(int windowIndex, MediaPeriodId id);

    void w(int windowIndex, MediaPeriodId id);

    void z(int windowIndex, MediaPeriodId id, int state);

    void v(int windowIndex, MediaPeriodId id, Exception error);
}
