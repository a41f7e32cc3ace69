/*
 * Immutable timestamp in milliseconds, as filled from elapsedRealtime by AnalyticsCollector.
 */
package app.analytics;

public class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
