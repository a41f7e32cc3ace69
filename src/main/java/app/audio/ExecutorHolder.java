/*
 * Static state common to all code using the class: an Object, an int count and an executor.
 */
package app.audio;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    public static final Object motif = new Object();
    public static int users;
    public static ExecutorService useMethod;
}
