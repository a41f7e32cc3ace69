/*
 * Exercises three SDK helpers under Robolectric. HandlerExecutor posts runnables to a looper's
 * handler and rejects work once a plain Handler's looper has quit. LocaleListWrapper compares and
 * renders wrapped locale lists in order. SdkVersion and SdkLevelRegistry report the emulated API
 * level and the registered level set.
 */
package app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import com.google.android.gms.internal.common.zzi;
import java.util.*;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    @Test
    public void handlerExecutor() throws Exception {
        List<String> log = new ArrayList<>();
        Looper main = Looper.getMainLooper();
        HandlerExecutor k0 = new HandlerExecutor(new Handler(main)), k1 = new HandlerExecutor(main);
        k0.execute(() -> log.add("k0"));
        k1.execute(() -> log.add("k1"));
        // execute only posts, so nothing runs until idle() drains the main queue in posting order.
        assertEquals(List.of(), log);
        shadowOf(main).idle();
        assertEquals(List.of("k0", "k1"), log);
        // Built from a Looper, the executor makes its own handler of type zzi instead of taking
        // one.
        assertTrue(k1.handler instanceof zzi);
        HandlerThread t = new HandlerThread("q");
        t.start();
        Looper q = t.getLooper();
        q.quit();
        // The Looper-built executor does not throw on a quit looper, but the plain-Handler one
        // below does, with a message naming the handler class and its description.
        new HandlerExecutor(q).execute(() -> {});
        String m = assertThrows(RejectedExecutionException.class, () -> new HandlerExecutor(new Handler(q)).execute(() -> {})).getMessage();
        assertTrue(m, m.matches("Handler \\(android.os.Handler\\) \\{.*\\} is shutting down"));
        assertThrows(NullPointerException.class, () -> k0.execute(null));
        // The null runnable is refused before anything is posted, so the main queue is still
        // empty.
        assertTrue(shadowOf(main).isIdle());
    }

    static LocaleListWrapper wrap(String tags) {
        return new LocaleListWrapper(LocaleList.forLanguageTags(tags));
    }

    @Test
    public void localeListWrapper() {
        LocaleListWrapper w = wrap("en-US,fr"), same = wrap("en-US,fr");
        // Equality follows tag order, so "fr,en-US" differs. toString uses Locale's underscore
        // form, while toLanguageTags keeps hyphens.
        assertEquals(List.of(true, false, same.hashCode(), "en-US,fr", 2, Locale.US, "[en_US,fr]"), List.of(w.equals(same),
                w.equals(wrap("fr,en-US")), w.hashCode(), w.toLanguageTags(), w.size(), w.get(0), w.toString()));
        assertThrows(ClassCastException.class, () -> w.equals("en"));
        // Both equals and the constructor cast their argument, so a String fails with
        // ClassCastException instead of equals returning false.
        assertThrows(ClassCastException.class, () -> new LocaleListWrapper("en"));
    }

    @Test
    public void sdkVersion() {
        assertTrue(SdkVersion.isTiramisuOrLater());
        assertEquals(Set.of(30, 31, 33, 1000000), SdkLevelRegistry.INSTANCE.levels);
    }
}
