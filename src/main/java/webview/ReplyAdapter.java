/*
 * Turns a channel answer into one handler call: a non-list answer yields a channel-error ApiError
 * naming the channel, a list longer than one is unpacked as an error, and a list of zero or one
 * element passes null.
 */
package webview;

import java.util.List;

public final class ReplyAdapter implements shared.MessageChannel.Reply {
    public final String channelName;
    public final int kind;
    public final ReplyHandler handler;

    public ReplyAdapter(String channelName, int kind, ReplyHandler handler) {
        this.channelName = channelName;
        this.kind = kind;
        this.handler = handler;
    }

    // kinds 11 and 4: no answer or an error entry is a failure; otherwise success.
    @Override
    public void reply(Object answer) {
        if (!(answer instanceof List)) {
            handler.handle(new ApiError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
        } else if (((List<?>) answer).size() > 1) {
            List<?> error = (List<?>) answer;
            // Entries 0 and 1 must be Strings and entry 2 must exist; entry 2 becomes the details.
            handler.handle(new ApiError((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            handler.handle(null);
        }
    }
}
