/*
 * Mutation batch holding an int id and its list of mutations, both fixed references.
 */
package app.mutation;

import java.util.List;

public class Batch {
    public final int batchId;
    public final List<Mutation> mutations;

    public Batch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }
}
