/*
 * Returns an array of extractors for a given URI and map.
 */
package extractors;

import android.net.Uri;
import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractorsFor(Uri uri, Map map);
}
