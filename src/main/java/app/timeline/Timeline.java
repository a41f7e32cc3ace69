/*
 * Minimal timeline contract: a duration value and whether seeking is allowed.
 */
package app.timeline;

public interface Timeline {
    long durationUs();

    boolean isSeekable();
}
