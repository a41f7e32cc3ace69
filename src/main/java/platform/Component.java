/*
 * Declares an empty component type with no fields or methods.
 */
package platform;

public class Component {
}
