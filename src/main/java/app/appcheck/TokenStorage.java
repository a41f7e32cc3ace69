/*
 * Token storage with a shared tagged logger and lazily supplied preferences.
 */
package app.appcheck;

import app.inject.Lazy;
import app.logging.TagLogger;

public class TokenStorage {
    public static final TagLogger logger = new TagLogger("TokenStorage");
    public Lazy preferences;
}
