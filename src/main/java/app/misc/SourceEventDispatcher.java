/*
 * Fans media source events out to listeners, each paired with the Handler whose thread should
 * receive them. formatChanged posts instead of calling, so delivery is asynchronous.
 */
package app.misc;

import android.os.Handler;
import java.util.concurrent.CopyOnWriteArrayList;

public class SourceEventDispatcher {
    public int windowIndex;
    /**
     * Copy-on-write, so addListener may run while formatChanged iterates; the loop sees the list
     * as it was when the loop began.
     */
    public final CopyOnWriteArrayList<HandlerHolder> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Handler handler, SourceEventListener listener) {
        HandlerHolder holder = new HandlerHolder();
        holder.handler = handler;
        holder.delegate = listener;
        listeners.add(holder);
    }

    public void formatChanged(int trackType, shared.MediaFormat format, int selectionReason, Object selectionData, long mediaTimeUs) {
        // One LoadData is built and shared by every listener's task.
        LoadData data = new LoadData(trackType, format, selectionReason, selectionData, mediaTimeUs);
        for (HandlerHolder holder : listeners) {
            // Posted to each listener's own handler, so this method returns before any listener
            // runs.
            holder.handler.post(new TaskRunner(this, holder.delegate, null, data, 0));
        }
    }
}
