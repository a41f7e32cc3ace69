/*
 * Runnable that captures a variant, a holder and an event; run does not read the variant and
 * delivers the event through the holder's secondary field.
 */
package e;

import app.media.TaggedHolder;

// Variant 18 hands the event to the holder's PostedEventListener listener.
public class EventDeliveryRunnable implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public EventDeliveryRunnable(int variant, Object holder, Object event) {
        this.a = variant;
        this.b = holder;
        this.c = event;
    }

    /**
     * Throws ClassCastException if the holder is not a TaggedHolder or a non-null event is not a
     * PostedEvent.
     */
    @Override
    public void run() {
        ((t1.PostedEventListener) ((TaggedHolder) b).secondary).a((m1.PostedEvent) c);
    }
}
