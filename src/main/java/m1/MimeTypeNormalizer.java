/*
 * Trims a MIME type and lowercases it in the root locale, so the result does not depend on the
 * device locale; null passes through unchanged.
 */
package m1;

import java.util.Locale;

public class MimeTypeNormalizer {
    public static String m(String mime) {
        return mime == null ? null : mime.trim().toLowerCase(Locale.ROOT);
    }
}
