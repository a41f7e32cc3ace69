/*
 * Receives load events for a window, each with a window index and a period id. Four methods also
 * carry load info and media data, and one of those adds the IOException and a canceled flag. The
 * other two carry media data alone.
 */
package m7;

import j2.MediaLoadData;
import java.io.IOException;

public interface WindowLoadEventListener {
    void r(int windowIndex, WindowPeriodId id, WindowLoadEventInfo info, MediaLoadData data);

    void C(int windowIndex, WindowPeriodId id, WindowLoadEventInfo info, MediaLoadData data);

    void E(int windowIndex, WindowPeriodId id, WindowLoadEventInfo info, MediaLoadData data);

    void P(int windowIndex, WindowPeriodId id, WindowLoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled);

    void y(int windowIndex, WindowPeriodId id, MediaLoadData data);

    void x(int windowIndex, WindowPeriodId id, MediaLoadData data);
}
