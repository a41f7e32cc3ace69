/*
 * IOException subtype with no added fields or constructors.
 */
package common;

public class ContentParseException extends java.io.IOException {
}
