/*
 * Empty class with no fields or methods.
 */
package backends;

public class RegistryFactory {
}
