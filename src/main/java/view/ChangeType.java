/*
 * Enum of view change types, declaring only REMOVED.
 */
package view;

public enum ChangeType {
    REMOVED
}
