/*
 * Empty result type with no fields or methods.
 */
package app.result;

public class Result {
}
