/*
 * Holds a volatile primary set and a separate registry set that starts empty.
 */
package app.inject;

import java.util.HashSet;
import java.util.Set;

public class Collector {
    public volatile Set primary;
    public Set registry = new HashSet();
}
