/*
 * Empty class; it declares no members of its own.
 */
package common;

public class CommonInfo {
}
