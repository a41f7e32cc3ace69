/*
 * Callback taking either a result object or an error message with a details map.
 */
package sqlite;

import java.util.HashMap;

public interface ResultCallback {
    void success(Object result);

    void error(String message, HashMap details);
}
