/*
 * IOException subtype with only the default constructor.
 */
package failures;

public class SourceReadException extends java.io.IOException {
}
