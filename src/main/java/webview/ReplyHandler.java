package webview;

/** Takes a reply's outcome; kinds 11, 15, 19 and 24 need nothing from it. */
public final class ReplyHandler {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    public void handle(ApiError error) {
    }
}
