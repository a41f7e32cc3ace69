package s7;

// only passed along
public class MediaPlaylist {
}
