/*
 * Hands each event to every registered listener, in list order and on the calling thread, and
 * remembers the last event time sent for each flag.
 */
package app.analytics;

import android.os.SystemClock;

import app.function.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsCollector {
    public final List<Consumer> listeners = new ArrayList<>();
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    public EventTime currentEventTime() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so times don't
        // move when the wall clock is changed.
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime time, int flag, Object event) {
        // Stored before the listeners run. A later send with the same flag overwrites it: flag 3
        // sent at 100 and then at 250 keeps 250.
        eventTimes.put(flag, time);
        for (Consumer listener : listeners) {
            listener.accept(event);
        }
    }
}
