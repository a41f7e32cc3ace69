/*
 * Empty class with no fields or methods.
 */
package extra;

public class ExtraData {
}
