/*
 * Starts with an empty map of target data by id and its own local key store.
 */
package remote;

import java.util.HashMap;
import java.util.Map;

import query.TargetData;

public class SyncTargets implements TargetMetadataSource {
    public final Map<Integer, TargetData> targets = new HashMap<>();
    public final LocalKeyStore localStore = new LocalKeyStore();
}
