/*
 * Empty class with no members.
 */
package factory;

public class InstanceFactory {
}
