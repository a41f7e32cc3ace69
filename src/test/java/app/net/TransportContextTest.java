/*
 * Checks TransportContext value behaviour: withPriority gives a context that equals, and hashes
 * like, one built fresh at the new priority while reusing the same extras array, and toString
 * renders extras in Base64.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import level.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportContextTest {
    @Test
    public void withPriorityCopiesAtNewPrioritySharingExtras() {
        TransportContext base = new TransportContext("cct", new byte[]{1, 2, 3}, Priority.DEFAULT);
        TransportContext copy = base.withPriority(Priority.HIGHEST);
        assertEquals("cct", copy.name);
        assertEquals(Priority.HIGHEST, copy.priority);
        // assertSame shows that the copy holds the very same extras array as the original.
        assertSame(base.extras, copy.extras);
        TransportContext same = new TransportContext("cct", new byte[]{1, 2, 3}, Priority.HIGHEST);
        // `same` has its own {1, 2, 3} array, yet it equals the copy, so equality does not depend
        // on array identity.
        assertEquals(same, copy);
        assertEquals(same.hashCode(), copy.hashCode());
        assertNotEquals(base, copy);
        assertEquals(new TransportContext("cct", null, Priority.DEFAULT), new TransportContext("cct", null, Priority.DEFAULT));
    }

    @Test
    public void toStringShowsExtrasInBase64() {
        assertEquals("TransportContext(cct, DEFAULT, AQID)", new TransportContext("cct", new byte[]{1, 2, 3}, Priority.DEFAULT).toString());
        // Null extras print as an empty last field; bytes 1, 2, 3 encode to "AQID".
        assertEquals("TransportContext(cct, DEFAULT, )", new TransportContext("cct", null, Priority.DEFAULT).toString());
    }
}
