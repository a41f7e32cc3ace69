/*
 * Holds only a window index, which may change after construction.
 */
package playback;

public class PlaybackEventDispatcher {
    public int windowIndex;
}
