/*
 * Empty base interface for period event listeners; it declares no methods.
 */
package u1;

public interface BasePeriodEventListener {
}
