package printing;

public final class RasterDoneCallback implements Runnable {
    public final PrintingJob job;
    public final String error;
    public final int kind;

    public RasterDoneCallback(PrintingJob job, String error, int kind) {
        this.job = job;
        this.error = error;
        this.kind = kind;
    }

    // kind 0: rasterising ended, with the error message or null.
    @Override
    public void run() {
        job.listener.onDone(error);
    }
}
