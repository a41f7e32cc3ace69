package app.trace;

import static org.junit.Assert.*;

import android.os.Trace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceHelperTest {
    @Test
    public void beginTraceOpensTruncatedSection() {
        String cut = "a".repeat(124) + "...";
        TraceHelper.beginTrace("a".repeat(130));
        assertEquals(cut, ShadowTrace.getCurrentSections().peek());
        Trace.endSection();
        assertEquals("short", TraceHelper.truncateName("short"));
        assertEquals(cut, TraceHelper.truncateName("a".repeat(124)));
        assertThrows(NullPointerException.class, () -> TraceHelper.beginTrace(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
