/*
 * Memberless class whose instances carry nothing beyond their identity and type.
 */
package analytics;

public class EventInfo {
}
