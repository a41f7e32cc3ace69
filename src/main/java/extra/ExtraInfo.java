/*
 * Empty class with nothing but its default constructor.
 */
package extra;

public class ExtraInfo {
}
