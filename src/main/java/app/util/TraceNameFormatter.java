package app.util;

public final class TraceNameFormatter {
    // The name is written to the trace as given.
    public static String format(String name) {
        return name;
    }
}
