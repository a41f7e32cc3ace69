package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.loader.TypedHolder;

// Passes a broadcast to the callback on the handler, while the holder's flag (registered) is still true.
public class HandlerReceiver extends BroadcastReceiver {
    public final TypedHolder holder;
    public final Handler handler;
    public final ReceiverCallback callback;

    public HandlerReceiver(TypedHolder holder, Handler handler, ReceiverCallback callback) {
        this.holder = holder;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.post(() -> {
            if (holder.flag) {
                callback.onBroadcast(intent);
            }
        });
    }
}
