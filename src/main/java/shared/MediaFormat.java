/*
 * Mutable media format carrying only a MIME type string, initially null.
 */
package shared;

public class MediaFormat {
    public String mimeType;
}
