/*
 * IOException subtype adding no fields or constructors of its own.
 */
package core;

public class DataLoadException extends java.io.IOException {
}
