/*
 * State of a period with one sample: loader, event dispatcher, format, sample bytes and size, plus
 * finish and error flags.
 */
package app.misc;

public class SingleSamplePeriod {
    public boolean suppressErrors;
    public upstream.Loader loader = new upstream.Loader();
    public boolean loadingFinished;
    public SourceEventDispatcher eventDispatcher = new SourceEventDispatcher();
    public shared.MediaFormat format;
    public byte[] sampleData;
    public int sampleSize;
}
