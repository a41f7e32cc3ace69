/*
 * Empty type; ListenerEvent pairs an instance of it with a kind.
 */
package app.video;

public class Info {
}
