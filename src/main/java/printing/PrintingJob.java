package printing;

import android.content.Context;
import java.nio.ByteBuffer;

public class PrintingJob {
    /** The caller that takes the pages and the end notice. */
    public interface Listener {
        void onPage(ByteBuffer pixels, int width, int height);

        void onDone(String error);
    }

    public Context context;
    public final Listener listener;

    public PrintingJob(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }
}
