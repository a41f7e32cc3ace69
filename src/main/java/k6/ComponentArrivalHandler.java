/*
 * When a deferred value arrives, stores it in the AtomicReference held in the holder's secondary
 * field; the stored variant is not read.
 */
package k6;

import app.media.TaggedHolder;
import java.util.concurrent.atomic.AtomicReference;

// Variant 15 stores the arrived component in the holder's AtomicReference.
public class ComponentArrivalHandler implements za.DeferredValue.Handler {
    public final Object a;
    public final int b;

    public ComponentArrivalHandler(Object holder, int variant) {
        this.a = holder;
        this.b = variant;
    }

    /**
     * The holder must be a TaggedHolder whose secondary field is an AtomicReference, and a
     * non-null value must be an AwaitedComponent, or a cast throws; set replaces any earlier
     * component.
     */
    @Override
    public void a(Object value) {
        ((AtomicReference) ((TaggedHolder) a).secondary).set((wa.AwaitedComponent) value);
    }
}
