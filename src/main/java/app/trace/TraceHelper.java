package app.trace;

import android.os.Trace;
import app.util.TraceNameFormatter;

/**
 * Helper class for managing trace sections.
 */
public abstract class TraceHelper implements AutoCloseable {
    //  STATIC ////////////////////////////////////////////////////////////

    /**
     * Names of 124 characters or more are cut to their first 124 characters,
     * followed by an ellipsis.
     */
    public static String truncateName(String sectionName) {
        // A name of exactly 124 characters still gets "..." appended; any longer name becomes 127
        // characters, e.g. 130 -> 124 + 3.
        return sectionName.length() >= 124 // indexes 0-123
                ? sectionName.substring(0, 124) + "..."
                : sectionName;
    }

    /**
     * Begins a trace, passing through to {@link Trace#beginSection(String)}. The section
     * name is truncated and formatted first.
     */
    public static void beginTrace(String sectionName) {
        // A null name throws NullPointerException in truncateName, before any section begins.
        Trace.beginSection(TraceNameFormatter.format(truncateName(sectionName)));
    }
}
