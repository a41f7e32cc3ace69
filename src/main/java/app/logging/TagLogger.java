/*
 * Holds the log tag string for a component.
 */
package app.logging;

public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
