/*
 * Mutation holding one string key, fixed at construction.
 */
package app.mutation;

public class Mutation {
    public final String key;

    public Mutation(String key) {
        this.key = key;
    }
}
