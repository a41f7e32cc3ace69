/*
 * Robolectric tests for LoaderInfo, which links a SignInTaskLoader to lifecycle-aware observers,
 * and for TypedHolder as the observer and receiver wrapper. setUp builds a lifecycle pinned at
 * RESUMED, so observe() activates the observer at once and starts the loader synchronously. It
 * also builds a set-up sign-in activity with preset result fields, a fresh loader, and a
 * LoaderInfo that becomes that loader's only listener. Tests call observe, removeObserver,
 * reobserve and LoaderManagerViewModel.onCleared, then check the loader's started, reset and
 * abandoned flags, the holder's flag and the activity's result.
 */
package app.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import auth.SignInTaskLoader;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import java.util.*;
import loading.DataLoader;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import results.ActivityCallback;

@RunWith(RobolectricTestRunner.class)
public class LoaderInfoTest {
    private LifecycleOwner owner;
    private SignInHubActivity activity;
    private SignInTaskLoader l;
    private LoaderInfo info;
    private TypedHolder holder;

    @Before
    public void setUp() {
        // The registry's own owner throws if it is ever asked for its lifecycle, so the tests rely
        // only on the separate owner built two lines below.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> { throw new AssertionError(); });
        // RESUMED makes any observer added through this owner active immediately, so observe()
        // starts the load inside the call.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        owner = () -> lifecycle;
        activity = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
        // The activity's d and e are what the sign-in callback hands back as result code and
        // result intent in observerFinishesSignIn.
        activity.d = -1;
        activity.e = new Intent("x");
        l = new SignInTaskLoader();
        // The constructor registers info as l's listener, so each test needs a fresh loader, as
        // the last check of startsAndStopsLoaderWithObservers shows.
        info = new LoaderInfo(l);
        holder = new TypedHolder(l, new ActivityCallback(activity));
    }

    /**
     * Fills the owner and observer fields by hand before observing, because reobserve and
     * onCleared read these fields rather than the live observer list.
     */
    private void attach() {
        info.owner = owner;
        info.observer = holder;
        info.observe(owner, holder);
    }

    @Test
    public void observerFinishesSignIn() {
        // Starting the load delivers a result to holder, which sets its flag and makes the
        // callback finish the activity with code -1 and intent e.
        info.observe(owner, holder);
        assertTrue(holder.flag);
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertSame(activity.e, shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
        // The holder's string form is the same as its payload's.
        assertEquals(holder.payload.toString(), holder.toString());
    }

    @Test
    public void receiverUnregisteredOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Context ctx = new ContextWrapper(app);
        broadcast.ReceiverCallback cb1 = i -> {};
        app.tasks.ReceiverCallback cb5 = i -> {};
        // Both callback types go through the same constructor path, and wrapping the application
        // in a ContextWrapper must still resolve target to the application itself.
        for (TypedHolder h : List.of(new TypedHolder(ctx, null, cb1), new TypedHolder(ctx, null, cb5))) {
            assertSame(app, h.target);
            app.registerReceiver((BroadcastReceiver) h.payload, new IntentFilter("x"), Context.RECEIVER_NOT_EXPORTED);
            h.flag = true;
            // Unregisters the receiver and clears flag, so the second call on the line after the
            // checks returns without touching the context again.
            h.unregisterReceiver(false);
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent("x")).isEmpty());
            assertFalse(h.flag);
            h.unregisterReceiver(false);
        }
    }

    @Test
    public void startsAndStopsLoaderWithObservers() {
        // Two permits are used up by the load before the step runs, and the flags start true so
        // the test can show that starting clears reset and abandoned.
        l.semaphore.release(2);
        l.reset = l.abandoned = true;
        int[] seen = {-1, 0};
        // The step answers from another thread; the load waits for it before delivering.
        l.steps.add(() -> {
            // Records 0, because the load has taken both permits; the spawned thread then frees
            // one, and the load waits for that permit, so seen[1] is 1 by the time observe
            // returns.
            seen[0] = l.semaphore.availablePermits();
            new Thread(() -> {
                seen[1]++;
                l.semaphore.release();
            }).start();
        });
        assertSame(info, l.listener);
        assertEquals(0, l.id);
        info.observe(owner, holder);
        assertTrue(l.started && holder.flag);
        assertFalse(l.reset || l.abandoned);
        assertArrayEquals(new int[] {0, 1}, seen);
        // Set again so the test can show that removing the last observer stops the loader without
        // resetting it and without clearing abandoned.
        l.abandoned = true;
        info.removeObserver(holder);
        assertFalse(l.started || l.reset);
        assertTrue(l.abandoned);
        // l still lists info as its listener, so a second LoaderInfo on it is refused.
        assertEquals("There is already a listener registered",
                assertThrows(IllegalStateException.class, () -> new LoaderInfo(l)).getMessage());
    }

    @Test
    public void publishDropsPendingLoader() {
        List<Object> got = new ArrayList<>();
        info.observeForever(got::add);
        // Delivers "v" after the null produced by the first load.
        info.setValue("v");
        DataLoader pending = new DataLoader();
        pending.started = pending.abandoned = pending.contentChanged = true;
        info.pendingLoader = pending;
        // Publishing while a pending loader is set resets that loader (reset true, other flags
        // false) and clears the field.
        info.setValue(null);
        // The first observer starts the load, which delivers null.
        assertEquals(Arrays.asList(null, "v", null), got);
        assertTrue(pending.reset);
        assertFalse(pending.started || pending.abandoned || pending.contentChanged);
        assertNull(info.pendingLoader);
    }

    @Test
    public void reobserveRedelivers() {
        attach();
        // Cleared so the next checks show that reobserve delivered again.
        holder.flag = false;
        info.reobserve();
        assertEquals(2, l.loadId);
        assertTrue(l.started && holder.flag);
        assertTrue(info.hasActiveObservers());
        assertSame(owner, info.owner);
        assertSame(holder, info.observer);
        info.removeObserver(holder);
        assertDetached();
        // With owner and observer now null, reobserve does nothing and loadId stays at 2.
        info.reobserve();
        assertEquals(2, l.loadId);
    }

    /**
     * A detached LoaderInfo has no observers and has cleared both the owner and observer fields.
     */
    private void assertDetached() {
        assertFalse(info.hasObservers());
        assertNull(info.owner);
        assertNull(info.observer);
    }

    @Test
    public void describesItself() {
        // Format: the identity hash in hex, the loader id after '#', then the loader's own short
        // description, which also uses its identity hash.
        assertEquals("LoaderInfo{" + Integer.toHexString(System.identityHashCode(info)) + " #0 : SignInTaskLoader{"
                + Integer.toHexString(System.identityHashCode(info.loader)) + "}}", info.toString());
    }

    @Test
    public void clearTearsDownLoaders() {
        // onCleared walks the first size slots of loaders, tears each one down (drops the
        // observer, unregisters the listener, resets the loader), then empties the array.
        LoaderManagerViewModel vm = new LoaderManagerViewModel();
        attach();
        vm.loaders.values[0] = info;
        vm.loaders.size = 1;
        vm.onCleared();
        assertEquals(2, l.loadId);
        assertDetached();
        assertNull(l.listener);
        assertTrue(l.reset);
        assertFalse(l.started || l.abandoned || l.contentChanged);
        assertEquals(0, vm.loaders.size);
        assertNull(vm.loaders.values[0]);

        // Puts back an entry whose loader no longer has a listener: unregistering now throws, and
        // size and slot stay unchanged, so the array is emptied only after teardown succeeds.
        vm.loaders.values[0] = info;
        vm.loaders.size = 1;
        assertEquals("No listener register", assertThrows(IllegalStateException.class, vm::onCleared).getMessage());
        assertEquals(1, vm.loaders.size);
        assertSame(info, vm.loaders.values[0]);
        // A listener other than info yields a different exception type and message.
        l.listener = v -> {};
        assertEquals("Attempting to unregister the wrong listener",
                assertThrows(IllegalArgumentException.class, vm::onCleared).getMessage());
    }
}
