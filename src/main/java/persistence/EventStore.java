/*
 * Both methods lock the store, so a critical section never overlaps a persist; persist appends the
 * event to its target's list, creating that list on the target's first event.
 */
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Keeps events per transport target in memory. */
public class EventStore {
    public interface CriticalSection {
        Object execute();
    }

    public final HashMap<transport.TransportTarget, List<transport.EventRecord>> events = new HashMap<>();

    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }

    public synchronized void persist(transport.TransportTarget target, transport.EventRecord event) {
        events.computeIfAbsent(target, t -> new ArrayList<>()).add(event);
    }
}
