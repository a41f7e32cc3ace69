/*
 * Callback told of a source and its new timeline.
 */
package app.misc;

public interface SourceCaller {
    void onEvent(BaseSource source, common.MediaTimeline timeline);
}
