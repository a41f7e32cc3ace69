/*
 * Combines the base, DRM and load period listener interfaces into one type.
 */
package u1;

public interface PeriodEventListener extends BasePeriodEventListener, y1.PeriodDrmEventListener, app.misc.PeriodLoadEventListener {
}
