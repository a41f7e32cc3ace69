/*
 * Callback invoked with an Exception argument when scheduling happens.
 */
package callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
