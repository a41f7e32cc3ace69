/*
 * A failed task is returned unchanged so its failure flows on; a successful one yields a config
 * whose site key builds a client, wrapped in an already-completed task, stored in the holder's map
 * and returned.
 */
package recaptcha;

import app.net.Holder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.AuthBackend;

import java.util.Map;

// Turns the backend's reCAPTCHA config into a client task and caches it under the key.
public final class TokenContinuation implements Continuation {
    public final Holder holder;
    public final String key;

    public TokenContinuation(Holder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            return task;
        }
        // holder.reason is cast to a raw Map, so it must hold a Map before this continuation runs.
        Task client = Tasks.forResult(new RecaptchaTasksClient(((AuthBackend.Config) task.getResult()).siteKey));
        ((Map) holder.reason).put(key, client);
        return client;
    }
}
