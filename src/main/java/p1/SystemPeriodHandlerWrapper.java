package p1;

import android.os.Handler;

// SystemHandlerWrapper as the PeriodHandlerWrapper handler type.
public class SystemPeriodHandlerWrapper extends f8.SystemHandlerWrapper implements PeriodHandlerWrapper {
    public SystemPeriodHandlerWrapper(Handler handler) {
        super(handler);
    }
}
