/*
 * Passes each task failure's exception on to the task source through its i method.
 */
package pb;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskSourceFailureListener implements OnFailureListener {
    public final tb.TaskSource a;
    public final int b;

    public TaskSourceFailureListener(tb.TaskSource source, int variant) {
        this.a = source;
        this.b = variant;
    }

    @Override
    public void onFailure(Exception e) {
        a.i(e);
    }
}
