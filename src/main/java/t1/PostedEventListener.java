/*
 * Single-method listener whose callback takes one m1.PostedEvent.
 */
package t1;

public interface PostedEventListener {
    void a(m1.PostedEvent event);
}
