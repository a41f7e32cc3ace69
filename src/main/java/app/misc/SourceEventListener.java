/*
 * Receives load events with a window index, details and LoadData.
 */
package app.misc;

public interface SourceEventListener {
    void onLoadEvent(int windowIndex, LoadDetails details, LoadData data);
}
