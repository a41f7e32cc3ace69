/*
 * Abstract base for exception records; ExceptionEntry extends it.
 */
package crash;

public abstract class ExceptionRecord {
}
