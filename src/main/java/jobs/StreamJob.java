package jobs;

public class StreamJob {
    // A streams.StreamQueue.
    public Object state;
}
