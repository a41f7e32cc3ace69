/*
 * Declares two methods returning an e8.PlaylistParser, one of them taking both playlist types.
 */
package s7;

// A parser factory.
public interface PlaylistParserFactory {
    e8.PlaylistParser f(MultivariantPlaylist handle, MediaPlaylist cycle);

    e8.PlaylistParser i();
}
