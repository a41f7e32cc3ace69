/*
 * Playback base holding a timeline and status flags. Subclasses implement refresh, and a Notifier
 * receives the duration in microseconds with seekable and live flags.
 */
package app.source;

import app.timeline.Timeline;

public abstract class Playback {
    public interface Notifier {
        void update(long durationUs, boolean seekable, boolean live);
    }

    public Timeline timeline;
    public Object useMethod;
    public long dispatchQuality;
    public boolean standBy;
    public boolean isLive;
    public int disabled;
    public boolean refreshSuppressed;
    public Notifier notifier;

    /** The follow-up once a timeline is known. */
    public abstract void refresh();
}
