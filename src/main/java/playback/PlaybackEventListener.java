/*
 * Declares one callback reporting a load event with its window index, details and data.
 */
package playback;

public interface PlaybackEventListener {
    void onLoadEvent(int windowIndex, PlaybackLoadDetails details, app.misc.LoadData data);
}
