/*
 * Empty class; it declares no fields or methods of its own.
 */
package app.tasks;

public class Event {
}
