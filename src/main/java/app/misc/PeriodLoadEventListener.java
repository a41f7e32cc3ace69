/*
 * Listener with six callbacks, each given a window index, a MediaPeriodId and MediaLoadData. Four
 * of them also take PeriodLoadEventInfo, and one of those four adds an IOException and whether the
 * load was canceled.
 */
package app.misc;

import j2.MediaLoadData;
import java.io.IOException;

public interface PeriodLoadEventListener {
    void G(int windowIndex, MediaPeriodId id, PeriodLoadEventInfo info, MediaLoadData data);

    void J(int windowIndex, MediaPeriodId id, PeriodLoadEventInfo info, MediaLoadData data);

    void O(int windowIndex, MediaPeriodId id, PeriodLoadEventInfo info, MediaLoadData data);

    void M(int windowIndex, MediaPeriodId id, PeriodLoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    void L(int windowIndex, MediaPeriodId id, MediaLoadData data);

    void K(int windowIndex, MediaPeriodId id, MediaLoadData data);
}
