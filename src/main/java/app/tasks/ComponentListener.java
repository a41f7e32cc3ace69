/*
 * Holds one mutable reference to a PlayerImpl.
 */
package app.tasks;

public class ComponentListener {
    public PlayerImpl player;
}
