/*
 * Empty abstract class with no members declared.
 */
package common;

public abstract class MediaTimeline {
}
