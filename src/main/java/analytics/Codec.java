/*
 * Turns an Android Bundle into an object through fromBundle.
 */
package analytics;

import android.os.Bundle;

public interface Codec {
    Object fromBundle(Bundle bundle);
}
