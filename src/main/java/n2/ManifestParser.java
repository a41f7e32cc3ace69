/*
 * Declares q, which produces an object from a Uri and a data spec and may throw IOException.
 */
package n2;

import android.net.Uri;
import java.io.IOException;

// A parser.
public interface ManifestParser {
    Object q(Uri uri, r1.DataSpec dataSpec) throws IOException;
}
