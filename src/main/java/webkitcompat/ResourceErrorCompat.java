/*
 * Empty class declaring no fields, constructors or methods.
 */
package webkitcompat;

public class ResourceErrorCompat {
}
