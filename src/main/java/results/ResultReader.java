/*
 * Maps one object to another through its single apply method.
 */
package results;

public interface ResultReader {
    Object apply(Object o);
}
