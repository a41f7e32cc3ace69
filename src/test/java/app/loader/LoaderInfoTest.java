package app.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.t_2;
import auth.SignInTaskLoader;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import java.util.ArrayList;
import java.util.List;
import loading.DataLoader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ActivityCallback;

@RunWith(RobolectricTestRunner.class)
public class LoaderInfoTest {
    private final t_2 owner = new t_2() {};
    private SignInHubActivity activity;
    private ActivityCallback callback;
    private SignInTaskLoader loader;
    private LoaderInfo info;
    private TypedHolder holder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
        activity.d = -1;
        activity.e = new Intent("x");
        callback = new ActivityCallback(activity);
        loader = new SignInTaskLoader();
        info = new LoaderInfo(loader);
        holder = new TypedHolder(loader, callback);
    }

    @Test
    public void observerFinishesSignInWithStoredResult() {
        info.d(owner, holder);
        assertTrue(holder.flag);
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertSame(activity.e, shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals(callback.toString(), holder.toString());
    }

    @Test
    public void receiverUnregisteredOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Context ctx = new ContextWrapper(app);
        Handler handler = new Handler(Looper.getMainLooper());
        broadcast.ReceiverCallback cb1 = i -> {};
        app.tasks.ReceiverCallback cb5 = i -> {};
        for (TypedHolder h : List.of(new TypedHolder(ctx, handler, cb1), new TypedHolder(ctx, handler, cb5))) {
            assertSame(app, h.target);
            app.registerReceiver((BroadcastReceiver) h.payload, new IntentFilter("x"), Context.RECEIVER_NOT_EXPORTED);
            h.flag = true;
            h.unregisterReceiver2(false);
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent("x")).isEmpty());
            assertFalse(h.flag);
            h.unregisterReceiver2(false);
        }
    }

    @Test
    public void startsAndStopsLoaderWithObservers() {
        SignInTaskLoader l = new SignInTaskLoader();
        l.semaphore.release(2);
        l.reset = true;
        l.abandoned = true;
        int[] seen = {-1};
        l.steps.add(() -> {
            seen[0] = l.semaphore.availablePermits();
            l.semaphore.release();
        });
        LoaderInfo li = new LoaderInfo(l);
        assertSame(li, l.listener);
        assertEquals(0, l.id);
        List<Object> got = new ArrayList<>();
        li.d(owner, got::add);
        assertTrue(l.started);
        assertFalse(l.reset || l.abandoned);
        assertEquals(0, seen[0]);
        assertEquals(1, got.size());
        l.abandoned = true;
        li.h(li.observers.get(0));
        assertFalse(l.started || l.reset);
        assertTrue(l.abandoned);
        assertEquals("There is already a listener registered",
                assertThrows(IllegalStateException.class, () -> new LoaderInfo(l)).getMessage());
    }

    @Test
    public void publishDropsPendingLoader() {
        List<Object> got = new ArrayList<>();
        info.observers.add(got::add);
        info.i("v");
        DataLoader pending = new DataLoader();
        pending.started = pending.abandoned = pending.contentChanged = true;
        info.pendingLoader = pending;
        info.i(null);
        assertEquals(java.util.Arrays.asList("v", null), got);
        assertTrue(pending.reset);
        assertFalse(pending.started || pending.abandoned || pending.contentChanged);
        assertNull(info.pendingLoader);
    }

    @Test
    public void reobserveRedelivers() {
        info.owner = owner;
        info.observer = holder;
        info.d(owner, holder);
        holder.flag = false;
        info.reobserve();
        assertEquals(2, loader.loadId);
        assertTrue(loader.started && holder.flag);
        assertEquals(List.of(holder), info.observers);
        assertSame(owner, info.owner);
        assertSame(holder, info.observer);
        info.h(holder);
        assertTrue(info.observers.isEmpty());
        assertNull(info.owner);
        assertNull(info.observer);
        info.reobserve();
        assertEquals(2, loader.loadId);
    }

    @Test
    public void describesItself() {
        assertEquals("LoaderInfo{" + Integer.toHexString(System.identityHashCode(info)) + " #0 : SignInTaskLoader{"
                + Integer.toHexString(System.identityHashCode(SignInTaskLoader.class)) + "}}", info.toString());
    }

    @Test
    public void clearTearsDownLoaders() {
        LoaderManagerViewModel vm = new LoaderManagerViewModel();
        info.owner = owner;
        info.observer = holder;
        info.d(owner, holder);
        vm.loaders.values[0] = info;
        vm.loaders.size = 1;
        vm.b();
        assertEquals(2, loader.loadId);
        assertTrue(info.observers.isEmpty());
        assertNull(info.owner);
        assertNull(info.observer);
        assertNull(loader.listener);
        assertTrue(loader.reset);
        assertFalse(loader.started || loader.abandoned || loader.contentChanged);
        assertEquals(0, vm.loaders.size);
        assertNull(vm.loaders.values[0]);

        LoaderInfo other = new LoaderInfo(new SignInTaskLoader());
        vm.loaders.values[0] = other;
        vm.loaders.size = 1;
        other.loader.listener = v -> {};
        assertEquals("Attempting to unregister the wrong listener",
                assertThrows(IllegalArgumentException.class, vm::b).getMessage());
        other.loader.listener = null;
        assertEquals("No listener register", assertThrows(IllegalStateException.class, vm::b).getMessage());
        assertEquals(1, vm.loaders.size);
        assertSame(other, vm.loaders.values[0]);
    }
}
