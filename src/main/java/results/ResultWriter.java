/*
 * Empty interface declaring no methods, so it serves only as a type.
 */
package results;

public interface ResultWriter {
}
