/*
 * Captures one page's pixel buffer and dimensions; running it passes them to the job's listener
 * through onPage on the running thread.
 */
package printing;

import java.nio.ByteBuffer;

public final class PageRasterCallback implements Runnable {
    public final PrintingJob job;
    public final ByteBuffer pixels;
    public final int width;
    public final int height;

    public PageRasterCallback(PrintingJob job, ByteBuffer pixels, int width, int height) {
        this.job = job;
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        job.listener.onPage(pixels, width, height);
    }
}
