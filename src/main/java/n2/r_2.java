package n2;

import android.net.Uri;
import java.io.IOException;

// A parser.
public interface r_2 {
    Object q(Uri uri, r1.j_2 dataSpec) throws IOException;
}
