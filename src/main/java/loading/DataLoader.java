package loading;

// The loader base: its state flags and the listener that takes its results.
public class DataLoader {
    public LoadCompleteListener listener;
    public int id;
    public boolean started;
    public boolean reset;
    public boolean abandoned;
    public boolean contentChanged;
    // Bumped by each new load and by cancelLoad; only the latest load delivers its result.
    public int loadId;

    public synchronized void cancelLoad() {
        loadId++;
    }
}
