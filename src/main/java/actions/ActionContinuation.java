package actions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

// Runs the action on the client and gives its token task; a failed client task passes on.
public final class ActionContinuation implements Continuation {
    public final RecaptchaAction action;

    public ActionContinuation(RecaptchaAction action) {
        this.action = action;
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? ((RecaptchaTasksClient) task.getResult()).executeTask(action) : task;
    }
}
