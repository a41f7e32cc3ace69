/*
 * Remote-side state: a write stream and a watch stream, each with its own started flag, plus a
 * network state number and the restarting flag.
 */
package app.remote;

public class RemoteStore {
    public static class Stream {
        public boolean started;

        public void start() {
            started = true;
        }
    }

    public static class NetworkState {
        public int state;

        public void update(int state) {
            this.state = state;
        }
    }

    /** True while the network is enabled. */
    public boolean restarting = true;
    public final NetworkState networkState = new NetworkState();
    public final Stream writeStream = new Stream();
    public final Stream watchStream = new Stream();

    public void stopStreams() {
        // Clears both stream flags but leaves restarting and networkState as they are.
        writeStream.started = false;
        watchStream.started = false;
    }

    public void startNetwork() {
        // Sets only the flag; neither stream is started here, and each needs its own start call.
        restarting = true;
    }
}
