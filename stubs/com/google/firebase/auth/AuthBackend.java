// Stand-in for the auth backend that serves a tenant's reCAPTCHA config.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthBackend {
    public int requests;

    // The site key is derived from the tenant (none: "default") and the reCAPTCHA version.
    public Task<Config> zza(String tenantId, String recaptchaVersion) {
        requests++;
        return Tasks.forResult(new Config(recaptchaVersion.toLowerCase() + "-" + (tenantId == null ? "default" : tenantId)));
    }

    public static final class Config {
        public final String siteKey;

        public Config(String siteKey) {
            this.siteKey = siteKey;
        }
    }
}
