/*
 * Passes each successful task's result on to the task source through its h method, the counterpart
 * of the failure listener's i call.
 */
package pb;

import com.google.android.gms.tasks.OnSuccessListener;

public class TaskSourceSuccessListener implements OnSuccessListener {
    public final tb.TaskSource a;
    public final int b;

    public TaskSourceSuccessListener(tb.TaskSource source, int variant) {
        this.a = source;
        this.b = variant;
    }

    @Override
    public void onSuccess(Object v) {
        a.h(v);
    }
}
