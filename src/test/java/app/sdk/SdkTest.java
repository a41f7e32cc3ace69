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
    final List<String> log = new ArrayList<>();
    final Looper main = Looper.getMainLooper();

    Looper quit() throws Exception {
        HandlerThread t = new HandlerThread("q");
        t.start();
        Looper l = t.getLooper();
        t.quit();
        t.join();
        return l;
    }

    void run(HandlerExecutor ex, String s) {
        ex.execute(() -> log.add(s));
        assertEquals(List.of(), log);
        shadowOf(main).idle();
        assertEquals(List.of(s), log);
    }

    @Test
    public void handlerKindRunsOnHandlerAndRejectsWhenShutDown() throws Exception {
        HandlerExecutor ex = new HandlerExecutor(new Handler(main));
        run(ex, "k0");
        String m = assertThrows(RejectedExecutionException.class, () -> new HandlerExecutor(new Handler(quit())).execute(() -> {})).getMessage();
        assertTrue(m, m.matches("Handler \\(android.os.Handler\\) \\{.*\\} is shutting down"));
        assertThrows(NullPointerException.class, () -> ex.execute(null));
        assertTrue(shadowOf(main).isIdle());
    }

    @Test
    public void looperKindPostsThroughOwnHandler() throws Exception {
        HandlerExecutor ex = new HandlerExecutor(main);
        assertTrue(ex.handler instanceof zzi);
        run(ex, "k1");
        new HandlerExecutor(quit()).execute(() -> {});
    }

    @Test
    public void localeListWrapperViewsAndCompares() {
        LocaleListWrapper w = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
        LocaleListWrapper same = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
        assertEquals(List.of(true, false, same.hashCode(), "en-US,fr", 2, Locale.US, "[en_US,fr]"), List.of(w.equals(same),
                w.equals(new LocaleListWrapper(LocaleList.forLanguageTags("fr,en-US"))), w.hashCode(), w.toLanguageTags(), w.size(), w.get(0), w.toString()));
        assertThrows(ClassCastException.class, () -> w.equals("en"));
        assertThrows(ClassCastException.class, () -> new LocaleListWrapper("en"));
    }

    @Test
    public void tiramisuOrLaterOnSdk35RegistersLevels() {
        assertTrue(SdkVersion.isTiramisuOrLater());
        assertEquals(Set.of(30, 31, 33, 1000000), SdkLevelRegistry.INSTANCE.levels);
    }
}
