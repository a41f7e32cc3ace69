package firebasecore;

import android.content.Context;
import java.util.HashMap;

public class CorePlugin {
    /** App name to its custom auth domain. */
    public static final HashMap<String, String> customAuthDomains = new HashMap<>();
    public Context context;
}
