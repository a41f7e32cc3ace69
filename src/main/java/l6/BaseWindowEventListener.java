/*
 * Base listener interface that WindowEventListener extends.
 */
package l6;

public interface BaseWindowEventListener {
}
