package app.tasks;

import android.os.Handler;

import app.loader.TypedHolder;

// The same receiver as broadcast.HandlerReceiver, for this package's callback.
public class HandlerReceiver extends broadcast.HandlerReceiver {
    public HandlerReceiver(TypedHolder holder, Handler handler, ReceiverCallback callback) {
        super(holder, handler, callback::onBroadcast);
    }
}
