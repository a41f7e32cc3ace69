/*
 * Immutable description of a media format change: track type, format, selection reason and data,
 * and media time in microseconds. SourceEventDispatcher.formatChanged builds it.
 */
package app.misc;

public class LoadData {
    public final int trackType;
    public final shared.MediaFormat format;
    public final int selectionReason;
    public final Object selectionData;
    public final long mediaTimeUs;

    public LoadData(int trackType, shared.MediaFormat format, int selectionReason, Object selectionData, long mediaTimeUs) {
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.mediaTimeUs = mediaTimeUs;
    }
}
