/*
 * Mutable holder for one MediaFormat, which starts out null.
 */
package shared;

public class FormatContainer {
    public MediaFormat format;
}
