/*
 * Handler wrapper interface that SystemHandlerWrapper implements.
 */
package f8;

public interface HandlerWrapper {
}
