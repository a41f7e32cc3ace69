/*
 * Listener holding one handler, which keeps a ResultSink.
 */
package app.firestore;

import channels.ResultSink;

public class QueryListener {
    public static class Handler {
        public ResultSink sink;
    }

    public final Handler handler = new Handler();
}
