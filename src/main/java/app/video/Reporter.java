/*
 * Holds one untyped, mutable reference in the field house.
 */
package app.video;

public class Reporter {
    public Object house;
}
