/*
 * Declares an empty document type with no state or behavior.
 */
package model;

public class MutableDocument {
}
