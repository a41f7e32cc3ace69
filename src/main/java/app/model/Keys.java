/*
 * Shared empty KeySet; insert on it returns new sets and leaves it empty.
 */
package app.model;

import app.collect.KeySet;

import java.util.TreeSet;

public class Keys {
    public static final KeySet empty = new KeySet(new TreeSet<>());
}
