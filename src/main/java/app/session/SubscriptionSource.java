/*
 * Source that tracks its subscriptions in a set and has an int state and a domain Looper;
 * createHandle builds the handle that a Subscription keeps.
 */
package app.session;

import android.os.Looper;

import app.tasks.Event;

import java.util.HashSet;
import java.util.Set;

public class SubscriptionSource {
    public static class Handle {
        public final Looper looper;
        public final Object key;
        public final Event event;

        public Handle(Looper looper, Object key, Event event) {
            this.looper = looper;
            this.key = key;
            this.event = event;
        }
    }

    public int state;
    public Looper domain;
    /**
     * Kept in a HashSet, and Subscription defines no equals, so membership goes by object
     * identity.
     */
    public final Set<Subscription> states = new HashSet<>();

    public Handle createHandle(Looper looper, Object key, Event event, boolean flag) {
        // Each call returns a new Handle, so two calls with the same arguments give distinct
        // objects.
        return new Handle(looper, key, event);
    }
}
