package app.tasks;

import android.content.Intent;

// Called on the receiver's handler when a broadcast arrives.
public interface ReceiverCallback {
    void onBroadcast(Intent intent);
}
