/*
 * Checks TraceHelper names. beginTrace opens a section under the truncated name, and truncateName
 * keeps short names but cuts long ones to 124 characters plus "...".
 */
package app.trace;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceHelperTest {
    @Test
    public void beginTrace() {
        String cut = "a".repeat(124) + "...";
        TraceHelper.beginTrace("a".repeat(130));
        assertEquals("short", TraceHelper.truncateName("short"));
        // Even exactly 124 characters gains the suffix, giving 127.
        assertEquals(cut, TraceHelper.truncateName("a".repeat(124)));
        assertThrows(NullPointerException.class, () -> TraceHelper.beginTrace(null));
        // The null call opens no section, so only the cut 130-character name is recorded.
        assertEquals(List.of(cut), List.copyOf(ShadowTrace.getCurrentSections()));
    }
}
