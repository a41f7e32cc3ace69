package results;

import android.app.Activity;

// Holds the sign-in activity that a kind-0 holder finishes.
public class ActivityCallback {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
