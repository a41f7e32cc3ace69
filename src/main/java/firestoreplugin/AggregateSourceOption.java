/*
 * Aggregate query source; SERVER is the only option declared.
 */
package firestoreplugin;

public enum AggregateSourceOption {
    SERVER
}
