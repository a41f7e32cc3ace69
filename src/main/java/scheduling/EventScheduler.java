/*
 * Holds backends by name and the event store, kept as a plain Object in guard that SchedulerTask
 * casts back to persistence.EventStore.
 */
package scheduling;

import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    public final Map<String, backends.Backend> backendRegistry;
    public final Object guard;

    public EventScheduler(Map<String, backends.Backend> backendRegistry, persistence.EventStore guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
