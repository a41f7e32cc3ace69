package http;

import android.os.Build;

public class HttpBackend implements backends.Backend {
    /** Returns a copy of the event with the device metadata this backend sends. */
    public transport.EventRecord decorate(transport.EventRecord event) {
        transport.EventRecord copy = new transport.EventRecord(event.name);
        copy.metadata.putAll(event.metadata);
        copy.metadata.put("model", Build.MODEL);
        copy.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        return copy;
    }
}
