/*
 * Wraps a set of document keys as given, so it can drive for-each loops in the set's own order.
 */
package remote;

import java.util.Iterator;
import java.util.Set;

import model.DocumentKey;

public final class KeySet implements Iterable<DocumentKey> {
    public final Set<DocumentKey> keys;

    public KeySet(Set<DocumentKey> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<DocumentKey> iterator() {
        return keys.iterator();
    }
}
