/*
 * Combines the base, DRM and load window event listener interfaces into one type.
 */
package l6;

public interface WindowEventListener extends BaseWindowEventListener, o6.WindowDrmEventListener, m7.WindowLoadEventListener {
}
