/*
 * Empty class that declares no members at all.
 */
package extra;

public class ExtraDetails {
}
