/*
 * Stream of media samples that reports readiness and errors, reads into a buffer and skips ahead.
 */
package app.misc;

public interface SampleStream {
    void maybeThrowError();

    boolean isReady();

    int readData(shared.FormatContainer formatHolder, decoder.InputBuffer buffer, int flags);

    int skipData(long positionUs);
}
