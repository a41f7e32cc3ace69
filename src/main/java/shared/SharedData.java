/*
 * Empty class with no fields or methods; instances carry only identity.
 */
package shared;

public class SharedData {
}
