/*
 * Immutable sorted set of string keys; insert returns a new set and leaves this one unchanged.
 */
package app.collect;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

public class KeySet {
    public final SortedSet<String> keys;

    public KeySet(SortedSet<String> keys) {
        // Wraps the given set rather than copying it, so the caller must not change that set
        // afterwards.
        this.keys = Collections.unmodifiableSortedSet(keys);
    }

    public KeySet insert(String key) {
        // The copy leaves the old KeySet intact: {a, c} insert b yields {a, b, c}, and inserting a
        // key already present yields equal contents.
        TreeSet<String> copy = new TreeSet<>(keys);
        copy.add(key);
        return new KeySet(copy);
    }
}
