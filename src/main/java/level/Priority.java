/*
 * Priority levels, with ordinal 0 for DEFAULT and 1 for HIGHEST.
 */
package level;

public enum Priority {
    DEFAULT,
    HIGHEST
}
