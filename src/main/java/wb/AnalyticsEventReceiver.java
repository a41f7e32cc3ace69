/*
 * Empty marker interface for analytics event receivers, declaring no methods.
 */
package wb;

public interface AnalyticsEventReceiver {
}
