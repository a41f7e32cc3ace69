/*
 * For kind 1, makes the store's index list hold exactly the indexes in a given list.
 */
package app.local;

import java.util.List;

public class ConfigureIndexesTask implements Runnable {
    public final LocalStore store;
    public final List indexes;
    public final int kind;

    public ConfigureIndexesTask(LocalStore store, List indexes, int kind) {
        this.store = store;
        this.indexes = indexes;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing. retainAll drops indexes absent from the list, then missing ones
        // are appended in list order while survivors keep their place. Store [a, b, c] with list
        // [c, d] becomes [c], then [c, d]; a list [d, d] adds d once.
        if (kind == 1) {
            store.indexes.retainAll(indexes);
            for (Object index : indexes) {
                if (!store.indexes.contains(index)) {
                    store.indexes.add(index);
                }
            }
        }
    }
}
