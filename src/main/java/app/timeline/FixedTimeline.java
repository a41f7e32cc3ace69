/*
 * Timeline whose duration is fixed at construction and which never allows seeking.
 */
package app.timeline;

public class FixedTimeline implements Timeline {
    public final long durationUs;

    public FixedTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long durationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
