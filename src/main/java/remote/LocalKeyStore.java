package remote;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.DocumentKey;

// The document keys the local store holds for each target.
public class LocalKeyStore {
    public final Map<Integer, Set<DocumentKey>> remoteKeys = new HashMap<>();

    public KeySet getRemoteKeys(int targetId) {
        Set<DocumentKey> keys = remoteKeys.get(targetId);
        return new KeySet(keys == null ? new HashSet<>() : keys);
    }
}
