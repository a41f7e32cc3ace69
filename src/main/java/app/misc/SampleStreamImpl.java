/*
 * Serves the single sample held by its period as a stream: format first, then the one sample once
 * loading has finished, then end of stream, with readData and skipData sharing the state field.
 */
package app.misc;

public final class SampleStreamImpl implements SampleStream {
    public final SingleSamplePeriod source;
    public boolean formatSent;
    /**
     * 0 before the format is given, 1 after it, 2 at end of stream; once 2 it never changes.
     */
    public int state;

    public SampleStreamImpl(SingleSamplePeriod source) {
        this.source = source;
    }

    @Override
    public final void maybeThrowError() {
        SingleSamplePeriod source = this.source;
        if (source.suppressErrors) {
            return;
        }
        source.loader.maybeThrowError();
    }

    @Override
    public final boolean isReady() {
        return this.source.loadingFinished;
    }

    /**
     * The format change event goes out at most once per stream, on the first read or skip.
     */
    public final void maybeWriteFormat() {
        if (!this.formatSent) {
            SingleSamplePeriod source = this.source;
            source.eventDispatcher.formatChanged(common.MimeTypeUtil.trackTypeOf(source.format.mimeType), this.source.format, 0, null, 0L);
            this.formatSent = true;
        }
    }

    @Override
    public final int readData(shared.FormatContainer formatHolder, decoder.InputBuffer buffer, int flags) {
        maybeWriteFormat();
        SingleSamplePeriod source = this.source;
        boolean loadingFinished = source.loadingFinished;
        // Loading done without data means nothing will come, so the stream ends at once.
        if (loadingFinished && source.sampleData == null) {
            this.state = 2;
        }
        int currentState = this.state;
        if (currentState == 2) {
            buffer.addFlags(4);
            return -4;
        }
        // Flag bit 2 asks for the format even after it was given.
        if ((flags & 2) != 0 || currentState == 0) {
            formatHolder.format = source.format;
            this.state = 1;
            return -5;
        }
        if (!loadingFinished) {
            return -3;
        }
        source.sampleData.getClass();
        buffer.addFlags(1);
        buffer.timeUs = 0L;
        if ((flags & 4) == 0) {
            buffer.ensureCapacity(source.sampleSize);
            buffer.data.put(source.sampleData, 0, source.sampleSize);
        }
        // Without flag bit 1 the sample is consumed; with it, a later read returns it again.
        if ((flags & 1) == 0) {
            this.state = 2;
        }
        return -4;
    }

    @Override
    public final int skipData(long positionUs) {
        maybeWriteFormat();
        // A positive position skips the one sample, returning 1 once and 0 after.
        if (positionUs <= 0 || this.state == 2) {
            return 0;
        }
        this.state = 2;
        return 1;
    }
}
