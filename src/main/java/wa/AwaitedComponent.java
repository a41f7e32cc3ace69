/*
 * Empty marker interface declaring no methods; ArrivedComponent implements it.
 */
package wa;

public interface AwaitedComponent {
}
