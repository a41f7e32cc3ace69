/*
 * Declares an empty target data type with no state.
 */
package query;

public class TargetData {
}
