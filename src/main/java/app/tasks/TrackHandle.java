/*
 * Immutable record of a track group with its adaptive flag and its support and selection arrays;
 * the FIELD_ constants are its Bundle keys.
 */
package app.tasks;

import media.MetaReader;

public class TrackHandle implements TaskRecord {
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_SUPPORT = "support";
    public static final String FIELD_SELECTED = "selected";
    public static final String FIELD_ADAPTIVE = "adaptive";
    public final MetaReader group;
    public final boolean adaptive;
    public final int[] support;
    public final boolean[] selected;

    public TrackHandle(MetaReader group, boolean adaptive, int[] support, boolean[] selected) {
        this.group = group;
        this.adaptive = adaptive;
        // The arrays are stored by reference, so later writes by the caller show through these
        // final fields.
        this.support = support;
        this.selected = selected;
    }
}
