/*
 * Interface with no methods that Document implements.
 */
package documents;

public interface Snapshot {
}
