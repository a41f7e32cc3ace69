/*
 * Groups an engine, a local store and a per-instance async queue.
 */
package app.tasks;

import app.async.AsyncQueue;

public class Client {
    public Object engine;
    public Object localStore;
    public AsyncQueue asyncQueue = new AsyncQueue();
}
