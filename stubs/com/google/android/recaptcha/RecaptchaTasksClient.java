// Stand-in for the reCAPTCHA client of one site key: issues a token for an action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    public final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    // The token binds the site key to the action.
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(siteKey + "." + action.getAction() + "." + Integer.toHexString((siteKey + action.getAction()).hashCode()));
    }
}
