/*
 * Abstract root type for media sources, with no members.
 */
package app.misc;

public abstract class BaseSource {
}
