/*
 * Singleton set of SDK level numbers; its concurrent key set accepts registration from any thread
 * and ignores duplicates.
 */
package app.sdk;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum SdkLevelRegistry {
    INSTANCE;

    public final Set<Integer> levels = ConcurrentHashMap.newKeySet();

    public void register(int level) {
        levels.add(level);
    }
}
