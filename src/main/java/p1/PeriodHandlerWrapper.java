/*
 * Declares an empty interface with no methods; SystemPeriodHandlerWrapper implements it.
 */
package p1;

public interface PeriodHandlerWrapper {
}
