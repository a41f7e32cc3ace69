/*
 * Critical-section step that persists one event for its target through the scheduler's store; the
 * cast of guard works because EventScheduler's constructor only accepts a persistence.EventStore.
 */
package scheduling;

public final class SchedulerTask implements persistence.EventStore.CriticalSection {
    public final EventScheduler scheduler;
    public final transport.TransportTarget target;
    public final transport.EventRecord event;
    public final int kind;

    public SchedulerTask(EventScheduler scheduler, transport.TransportTarget target, transport.EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        // kind 0: persist the event for its target
        ((persistence.EventStore) scheduler.guard).persist(target, event);
        // Persisting yields no value, so the critical section returns null.
        return null;
    }
}
