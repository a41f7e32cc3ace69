package j2;

// media-data info, only passed along
public class MediaLoadData {
}
