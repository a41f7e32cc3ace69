package common;

public final class MimeTypeUtil {
    /** Track type from the top-level MIME type: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int trackTypeOf(String mimeType) {
        String top = mimeType == null ? "" : mimeType.substring(0, Math.max(0, mimeType.indexOf('/')));
        switch (top) {
            case "audio": return 1;
            case "video": return 2;
            case "text": return 3;
            case "image": return 4;
            default: return -1;
        }
    }
}
