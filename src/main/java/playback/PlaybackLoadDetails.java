/*
 * Declares an empty type used as the details of load events.
 */
package playback;

public class PlaybackLoadDetails {
}
