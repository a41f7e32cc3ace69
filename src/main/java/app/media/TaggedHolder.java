package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.ServiceWorkerWebSettings;

import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.o0_2;

import com.cargodoorz.app.carrier.R;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f8.a0_2;
import f8.b0_2;

import app.media.b_2;
import app.media.c_2;
import app.media.j_2;

import app.misc.e0_2;
import app.misc.k0_2;
import app.misc.v_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.a1_2;
import app.tasks.b1_2;
import app.tasks.c1_2;
import app.tasks.f1_2;

import ka.q0_2;
import ka.r0_2;

import m1.m1_2;

import m7.d0_2;
import m7.i0_2;
import m7.u_2;

import od.f0_2;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import p1.y_2;

import rb.c0_2;

import t1.d1_2;
import t1.e1_2;
import t1.h0_2;
import t1.h1_2;
import t1.j1_2;

import tb.p0_2;

import u1.x_2;

import v3.j0_2;
import v3.z_2;

/**
 * One class serves many roles, chosen by kind. What primary and secondary hold depends on the
 * constructor used, and every method casts them to the types its role expects. Calling a method on
 * an instance built for another role fails with ClassCastException or NullPointerException.
 */
public final class TaggedHolder implements k0_2, y1.o_2, n2.r_2, i0_2, o6.p_2, p6.e_2, s7.p_2, i8.g_2, SuccessContinuation, p0_2 {

    public int kind;
    public Object primary;
    public Object secondary;

    public TaggedHolder() {
        this.kind = 17;
        this.primary = new HashSet<>();
    }

    /**
     * secondary holds the package that owns one of the app's own string resources, and
     * getStringResource looks names up in that package.
     */
    public TaggedHolder(Context context) {
        this.kind = 23;
        f8.b_2.l(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public TaggedHolder(Object o) {
        this.kind = 8;
    }

    public TaggedHolder(InvocationHandler invocationHandler) {
        this.kind = 11;
        this.secondary = (ServiceWorkerWebSettingsBoundaryInterface) xk.b_2.d(ServiceWorkerWebSettingsBoundaryInterface.class, invocationHandler);
    }

    public TaggedHolder(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        this.kind = 11;
        this.primary = serviceWorkerWebSettings;
    }

    public TaggedHolder(Handler handler, h0_2 listener) {
        this.kind = 7;
        this.primary = handler;
        this.secondary = listener;
    }

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is reversed from the fields: first goes to secondary and second goes to
     * primary.
     */
    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Kinds 14 and 27 leave both fields null. Any kind not listed gets a lock object and an
     * insertion-ordered map, which is the state the entry methods below lock on and read.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
            case 27:
                break;

            case 26:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;

            case 19:
                // The stream starts at 512 bytes and grows as needed. serializeFrame reuses this
                // one stream for every frame.
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                break;

            case 15:
                this.primary = "";
                this.secondary = new ArrayList<>();
                break;

            default:
                this.primary = new Object();
                this.secondary = new LinkedHashMap<>();
                break;
        }
    }

    public TaggedHolder(a4.a0_2 source) {
        this.kind = 0;
        this.primary = source;
        this.secondary = new b_2(this, source, 3);
    }

    /**
     * flags.a starts at 0. The visibility methods overwrite every field of flags before each test.
     */
    public TaggedHolder(m0_2 callback) {
        this.kind = 10;
        this.primary = callback;
        l1.c_2 flags = new l1.c_2(0);
        flags.a = 0;
        this.secondary = flags;
    }

    public TaggedHolder(b0_2 timestampAdjuster) {
        this.kind = 18;
        this.primary = timestampAdjuster;
        this.secondary = new f8.t_2();
    }

    public TaggedHolder(b0_2 timestampAdjuster, int flags) {
        this(timestampAdjuster);
    }

    /**
     * The track array is sized once from formats, one slot per format, for
     * createClosedCaptionTracks to fill.
     */
    public TaggedHolder(List formats) {
        this.kind = 9;
        this.primary = formats;
        this.secondary = new r2.i0_2[formats.size()];
    }

    /**
     * Registers this holder on the connection, so the connection refers back to it from
     * construction on.
     */
    public TaggedHolder(c0_2 owner, cc.c_2 connection) {
        this.kind = 29;
        this.secondary = owner;
        this.primary = connection;
        connection.c = this;
    }

    public TaggedHolder(c0_2 owner, cc.c_2 connection, int flags) {
        this(owner, connection);
    }

    public TaggedHolder(v.a_2 target) {
        this.kind = 1;
        this.secondary = target;
    }

    /**
     * Both fields are set before the callback is registered, so they already exist if a() runs it
     * immediately. The reference starts empty, which c() reads as not yet available.
     */
    public TaggedHolder(wc.b_2 deferred) {
        this.kind = 28;
        this.primary = deferred;
        this.secondary = new AtomicReference<>();
        k6.u_2 onAvailable = new k6.u_2(this, 15);
        ((za.s_2) deferred).a(onAvailable);
    }

    /**
     * Wraps the result of the s7.p_2 in primary together with the list in secondary in a c_2 of
     * kind 16. i() does the same.
     */
    @Override
    public final e8.k0_2 f(s7.l_2 handle, s7.i_2 cycle) {
        return new c_2(
                16,
                ((s7.p_2) this.primary).f(handle, cycle),
                (List) this.secondary);
    }

    @Override
    public final e8.k0_2 i() {
        return new c_2(
                16,
                ((s7.p_2) this.primary).i(),
                (List) this.secondary);
    }

    /**
     * Seeks within at most 20000 bytes read from the current position toward timeUs. Each
     * four-byte value equal to 442 begins a timestamped unit, and any other value advances one
     * byte. The result is type 0 with an exact byte offset, or -1 when the first timestamp seen is
     * already past the target, or -2 with the last timestamp found before the target, or p6.d_2.d
     * when no timestamp was found.
     */
    @Override
    public final p6.d_2 b(p6.m_2 input, long timeUs) throws IOException {

        long position = input.a();

        // The minimum is taken on longs before the int cast, so the cast never sees more than
        // 20000.
        int remaining = (int) Math.min(
                20000,
                input.c() - position);
        f8.t_2 buffer = (f8.t_2) this.secondary;
        buffer.C(remaining);
        input.l(
                buffer.a,
                0,
                remaining);

        int lastSyncPositionBytes = -1;
        int lastSyncPositionOffset = -1;
        // -9223372036854775807L marks "no time" in this method. It stays until a timestamp more
        // than 100000 µs before the target has been recorded.
        long lastSyncPositionUs = -9223372036854775807L;

        while (true) {

            if (buffer.a() < 4) {
                break;
            }

            int startCode = r0_2.h(buffer.a, buffer.b);

            if (startCode != 442) {
                buffer.G(1);
                continue;
            }

            buffer.G(4);

            long scrValue = z_2.e(buffer);

            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((b0_2) this.primary).b(
                        scrValue);

                // Past the target, the result points back to the last recorded unit if there is
                // one. Otherwise it reports the time seen together with the window start.
                if (scrTimeUs > timeUs) {
                    if (lastSyncPositionUs != -9223372036854775807L) {
                        return new p6.d_2(
                                0,
                                -9223372036854775807L,
                                position + lastSyncPositionOffset);
                    }

                    return new p6.d_2(
                            -1,
                            scrTimeUs,
                            position);
                }

                // A timestamp within 100000 µs below the target is close enough to stop here.
                // Example: target 5,000,000 and timestamp 4,950,000 give 5,050,000, which is past
                // the target, so this offset is returned.
                if (scrTimeUs + 100000 > timeUs) {
                    return new p6.d_2(
                            0,
                            -9223372036854775807L,
                            position + buffer.b);
                }

                lastSyncPositionOffset = buffer.b;
                lastSyncPositionUs = scrTimeUs;
            }

            // startPos takes buffer.c, the same bound the packet skip below clamps to. A header
            // cut short by the end of the data therefore moves the read position to that bound
            // instead of back to where this unit began. break skip keeps the position after the
            // last packet skipped.
            int startPos = buffer.c;
            skip:
            {
                // leaving this block without "break skip" restores startPos
                reset:
                {
                    if (buffer.a() >= 10) {
                        buffer.G(9);

                        // Only the low three bits count, so between 0 and 7 further bytes are
                        // skipped.
                        int packStuffing = buffer.u() & 7;

                        if (buffer.a() >= packStuffing) {
                            buffer.G(packStuffing);

                            if (buffer.a() >= 4) {
                                // An optional 443 unit is skipped whole by its two-byte length. A
                                // length beyond the data read leaves through reset.
                                if (r0_2.h(buffer.a, buffer.b) == 443) {
                                    buffer.G(4);

                                    int systemHeaderLength = buffer.z();

                                    if (buffer.a() < systemHeaderLength) {
                                        break reset;
                                    }

                                    buffer.G(systemHeaderLength);
                                }

                                while (true) {
                                    if (buffer.a() < 4) {
                                        break skip;
                                    }

                                    int nextStartCode = r0_2.h(buffer.a, buffer.b);

                                    // Packets are skipped until the next 442 or 441, or until a
                                    // value whose upper 24 bits are not 1.
                                    if (nextStartCode == 442
                                            || nextStartCode == 441
                                            || nextStartCode >>> 8 != 1) {
                                        break skip;
                                    }

                                    buffer.G(4);

                                    if (buffer.a() < 2) {
                                        break reset;
                                    }

                                    int packetLength = buffer.z();
                                    // The jump is clamped to buffer.c, so a length running past
                                    // the data read stops at that bound.
                                    buffer.F(Math.min(
                                            buffer.c,
                                            buffer.b + packetLength));
                                }
                            }
                        }
                    }
                }

                buffer.F(startPos);
            }

            // Records where this unit ended. It is used as the -2 offset if the data runs out
            // before the target is passed.
            lastSyncPositionBytes = buffer.b;
        }

        // Every timestamp seen was more than 100000 µs before the target, so the result points at
        // the end of the last unit scanned.
        if (lastSyncPositionUs != -9223372036854775807L) {
            return new p6.d_2(
                    -2,
                    lastSyncPositionUs,
                    position + lastSyncPositionBytes);
        }

        return p6.d_2.d;
    }

    @Override
    public final void N(int windowIndex, d0_2 mediaPeriodId, int state) {

        // Event methods that read secondary as f1_2 map the id with mapWindowEvent, and those that
        // read it as j1_2 use mapMediaPeriodEvent. A null pair means nothing is posted.
        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            e.p_2 onDrmSessionEvent = new e.p_2(this, windowIndex__media_period_id, state, 8);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onDrmSessionEvent);
        }
    }

    @Override
    public final void D(int windowIndex, e0_2 mediaPeriodId) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            e1_2 onDrmSessionAcquired = new e1_2(this, window__media_period_id, 0);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmSessionAcquired);
        }
    }

    @Override
    public final void t(int windowIndex, e0_2 mediaPeriodId) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            e1_2 onDrmKeysLoaded = new e1_2(this, window__media_period_id, 3);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmKeysLoaded);
        }
    }

    @Override
    public final void z(int windowIndex, e0_2 mediaPeriodId, int state) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            e.p_2 onDrmKeysRemoved = new e.p_2(this, window__media_period_id, state, 4);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmKeysRemoved);
        }
    }

    @Override
    public final void F(int windowIndex, e0_2 mediaPeriodId) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            e1_2 onDrmKeysRestored = new e1_2(this, window__media_period_id, 2);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmKeysRestored);
        }
    }

    @Override
    public final void s(int windowIndex, d0_2 windowId) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, windowId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            c1_2 onDrmSessionReleased = new c1_2(this, windowIndex__media_period_id, 0);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onDrmSessionReleased);
        }
    }

    @Override
    public final void u(int windowIndex, d0_2 mediaPeriodId) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            c1_2 onDownstreamSeeked = new c1_2(this, windowIndex__media_period_id, 3);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onDownstreamSeeked);
        }
    }

    @Override
    public final void I(int windowIndex, d0_2 mediaPeriodId) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            c1_2 onUpstreamDiscarded = new c1_2(this, windowIndex__media_period_id, 2);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onUpstreamDiscarded);
        }
    }

    @Override
    public final void R(int windowIndex, d0_2 windowId, Exception error) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, windowId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            a1.o_2 upstreamError = new a1.o_2(this, windowIndex__media_period_id, error, 16);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(upstreamError);
        }
    }

    @Override
    public final void y(int windowIndex, d0_2 mediaPeriodId, j2.a0_2 mediaLoadData) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            b1_2 mediaPrepared = new b1_2(this, windowIndex__media_period_id, mediaLoadData, 1);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(mediaPrepared);
        }
    }

    @Override
    public final void x(int windowIndex, d0_2 mediaPeriodId, j2.a0_2 mediaLoadData) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            b1_2 mediaRelease = new b1_2(this, windowIndex__media_period_id, mediaLoadData, 0);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(mediaRelease);
        }
    }

    @Override
    public final void G(int windowIndex, e0_2 mediaPeriodId, v_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            d1_2 onLoadStarted = new d1_2(this, window__media_period_id, loadEventInfo, mediaLoadData, 0);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onLoadStarted);
        }
    }

    @Override
    public final void C(int windowIndex, d0_2 mediaPeriodId, u_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            a1_2 loadCompleted = new a1_2(this, windowIndex__media_period_id, loadEventInfo, mediaLoadData, 2);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(loadCompleted);
        }
    }

    @Override
    public final void J(int windowIndex, e0_2 mediaPeriodId, v_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            d1_2 onLoadCompleted = new d1_2(this, window__media_period_id, loadEventInfo, mediaLoadData, 2);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onLoadCompleted);
        }
    }

    @Override
    public final void E(int windowIndex, d0_2 mediaPeriodId, u_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            a1_2 loadCanceled = new a1_2(this, windowIndex__media_period_id, loadEventInfo, mediaLoadData, 1);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(loadCanceled);
        }
    }

    @Override
    public final void O(int windowIndex, e0_2 mediaPeriodId, v_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            d1_2 onLoadCanceled = new d1_2(this, window__media_period_id, loadEventInfo, mediaLoadData, 1);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onLoadCanceled);
        }
    }

    @Override
    public final void M(int windowIndex, e0_2 mediaPeriodId, v_2 loadEventInfo, j2.a0_2 mediaLoadData, IOException iOException, boolean wasCanceled) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            t1.f1_2 onLoadError = new t1.f1_2(this, window__media_period_id, loadEventInfo, mediaLoadData, iOException, wasCanceled, 0);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onLoadError);
        }
    }

    @Override
    public final void P(int windowIndex, d0_2 mediaPeriodId, u_2 loadEventInfo, j2.a0_2 mediaLoadData, IOException iOException, boolean wasCanceled) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            t1.f1_2 onLoadError = new t1.f1_2(this, windowIndex__media_period_id, loadEventInfo, mediaLoadData, iOException, wasCanceled, 2);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onLoadError);
        }
    }

    @Override
    public final void B(int windowIndex, d0_2 mediaPeriodId) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            c1_2 onDownstreamFormatChanged = new c1_2(this, windowIndex__media_period_id, 1);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onDownstreamFormatChanged);
        }
    }

    @Override
    public final void L(int windowIndex, e0_2 mediaPeriodId, j2.a0_2 mediaLoadData) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            t1.c1_2 onDownstreamFormatChanged = new t1.c1_2(this, window__media_period_id, mediaLoadData, 0);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDownstreamFormatChanged);
        }
    }

    @Override
    public final void r(int windowIndex, d0_2 mediaPeriodId, u_2 loadEventInfo, j2.a0_2 mediaLoadData) {

        Pair windowIndex__media_period_id = mapWindowEvent(windowIndex, mediaPeriodId);

        if (windowIndex__media_period_id != null) {
            f8.h_2 handler = ((f1_2) this.secondary).i;
            a1_2 onDownstreamFormatChanged = new a1_2(this, windowIndex__media_period_id, loadEventInfo, mediaLoadData, 0);
            a0_2 windowEvent = (a0_2) handler;
            windowEvent.c(onDownstreamFormatChanged);
        }
    }

    @Override
    public final void K(int windowIndex, e0_2 mediaPeriodId, j2.a0_2 mediaLoadData) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            t1.c1_2 onDownstreamFormatChanged = new t1.c1_2(this, window__media_period_id, mediaLoadData, 1);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDownstreamFormatChanged);
        }
    }

    /**
     * Drops the bytes kept from the last seek by pointing the buffer at the static array
     * f8.c0_2.f.
     */
    @Override
    public final void a() {
        f8.t_2 buffer = (f8.t_2) this.secondary;
        byte[] rawBytes = f8.c0_2.f;
        buffer.D(
                rawBytes,
                rawBytes.length);
    }

    /*** Maps a window event onto the child period id of the holder; null when it has no such period. */
    public final Pair mapWindowEvent(int windowIndex, d0_2 mediaPeriodId) {
        // A null period id is not dropped: the pair carries a null id. The window index is shifted
        // by holder.d, so window 2 with d of 5 becomes 7.
        d0_2 mappedId = null;
        if (mediaPeriodId != null) {
            k6.e1_2 holder = (k6.e1_2) this.primary;
            int index = 0;
            while (true) {
                if (index < holder.c.size()) {
                    if (((d0_2) holder.c.get(index))
                            .d != mediaPeriodId.d) {
                        index++;
                        continue;
                    }
                    Object obj = holder.b;
                    int ignored = k6.a_2.e;
                    // The new id's a wraps holder.b together with the original a in a Pair.
                    mappedId = mediaPeriodId.b(
                            Pair.create(
                            obj,
                            mediaPeriodId.a));
                } else {
                    mappedId = null;
                }
                if (mappedId == null) {
                    return null;
                }
                break;
            }
        }

        return Pair.create(
                windowIndex + ((k6.e1_2) this.primary).d,
                mappedId);
    }

    /*** Maps a period event onto the child period id of the holder; null when it has no such period. */
    public final Pair mapMediaPeriodEvent(int windowIndex, e0_2 mediaPeriodId) {
        // Same rules as mapWindowEvent, using the other id and holder types.
        e0_2 mappedId = null;
        if (mediaPeriodId != null) {
            h1_2 holder = (h1_2) this.primary;
            int index = 0;
            while (true) {
                if (index < holder.c.size()) {
                    if (((e0_2) holder.c.get(index))
                            .d != mediaPeriodId.d) {
                        index++;
                        continue;
                    }
                    Object obj = holder.b;
                    int ignored = t1.p1_2.k;
                    mappedId = mediaPeriodId.a(
                            Pair.create(
                            obj,
                            mediaPeriodId.a));
                } else {
                    mappedId = null;
                }
                if (mappedId == null) {
                    return null;
                }
                break;
            }
        }

        return Pair.create(
                windowIndex + ((h1_2) this.primary).d,
                mappedId);
    }

    public final void relayKeysLoaded(Pair pair) {
        // Kind 4 dispatches to the j1_2 listener with e0_2 ids, and every other kind to the f1_2
        // listener with d0_2 ids. The pair must come from the matching map method, or the casts
        // fail. The other relay methods split by kind in the same way.
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).t(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).I(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    public final void relayKeysRestored(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).w(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).B(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    public final void relayKeysRemoved(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).F(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).u(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    public final void relaySessionAcquired(Pair pair, int state) {
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).z(windowIndex, mediaPeriodId, state);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).N(windowIndex, mediaPeriodId, state);
                return;
            }
        }
    }

    public final void relaySessionError(Pair pair, Exception exception) {
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).v(windowIndex, mediaPeriodId, exception);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).R(windowIndex, mediaPeriodId, exception);
                return;
            }
        }
    }

    public final void relaySessionReleased(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.a_2 listener = ((j1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                e0_2 mediaPeriodId = (e0_2) pair.second;
                ((x_2) listener).D(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.a_2 listener = ((f1_2) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                d0_2 mediaPeriodId = (d0_2) pair.second;
                ((l6.r_2) listener).s(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    /*** Clears the pending sessions and fails each of them with the given exception. */
    public final void failPendingSessions(Exception exception, boolean isDiagnosticError) {
        this.secondary = null;

        // Iteration runs over a snapshot. The live set is therefore already empty when sessions
        // are failed, and changes to it during j do not affect the loop.
        q0_2 acquiredSessions = q0_2.D(
                (Set) this.primary);

        ((Set) this.primary).clear();

        ka.a_2 sessionIterator = acquiredSessions.listIterator(0);

        while (sessionIterator.hasNext()) {
            o6.d_2 session = (o6.d_2) sessionIterator.next();
            session.j(
                    isDiagnosticError ? 1 : 3,
                    exception);
        }
    }

    /**
     * Runs on the owner's executor, not on the calling thread.
     */
    public final void postTask(cc.d_2 taskRunnable) {
        ((c0_2) this.secondary).i.execute(new p.j_2(
                21,
                this,
                taskRunnable));
    }

    public final void postToHandler(m1_2 event) {
        Object handler = this.primary;
        // With no handler the event is dropped rather than run on the calling thread.
        if ((Handler) handler != null) {
            ((Handler) handler).post(new e.s_2(18, this, event));
        }
    }

    /*** Returns the entry for the id, creating it if absent. */
    public final a5.t_2 getOrCreateEntry(j_2 job) {
        // Every access to the map holds the lock object in primary. The lookup and the put happen
        // under one hold, so two callers for the same job get the same entry.
        synchronized (this.primary) {
            a5.t_2 guts = (a5.t_2) ((Map) this.secondary)
                    .get(job);

            if (guts == null) {
                guts = new a5.t_2(job);
                ((Map) this.secondary).put(
                        job,
                        guts);
            }

            return guts;
        }
    }

    /*** Removes the entry for the id. */
    public final a5.t_2 removeEntryById(j_2 id) {
        ui.d_2.n(id, "id");

        synchronized (this.primary) {
            return (a5.t_2) ((Map) this.secondary).remove(
                    id);
        }
    }

    /*** Removes and returns the entries whose id has the given work spec id. */
    public final List removeEntriesMatching(String workSpecId) {
        ui.d_2.n(workSpecId, "workSpecId");

        // Matches are copied out first and removed afterwards, because removing from a
        // LinkedHashMap while iterating its entry set throws ConcurrentModificationException.
        // filtered keeps the map's insertion order, and with no match the map is left unchanged.
        synchronized (this.primary) {
            Map guts = (Map) this.secondary;

            Map filtered = new LinkedHashMap();

            for (Map.Entry it : (Set<Map.Entry>) guts.entrySet()) {
                if (ui.d_2.e(((j_2) it.getKey()).a, workSpecId)) {
                    filtered.put(it.getKey(), it.getValue());
                }
            }

            for (j_2 id : (Set<j_2>) filtered.keySet()) {
                ((Map) this.secondary).remove(id);
            }
            return qj.m_2.E0((Iterable) filtered.values());
        }
    }

    public final boolean containsEntry(j_2 job) {
        synchronized (this.primary) {
            return ((Map) this.secondary).containsKey(job);
        }
    }

    @Override
    public final void c(boolean collectionEnabled, tb.s_2 taskSource) {
        // An empty reference means nothing is available yet. In that case the source is completed
        // with null instead of waiting.
        wa.b_2 awaitDeferred = (wa.b_2) ((AtomicReference) this.secondary).get();

        if (awaitDeferred != null) {
            ua.c_2 innerDeferred = (ua.c_2) awaitDeferred;

            innerDeferred.b(collectionEnabled)
                    .addOnSuccessListener(new pb.c_2(taskSource, 0))
                    .addOnFailureListener(new pb.d_2(taskSource, 0));
        } else {
            taskSource.h(null);
        }
    }

    @Override
    public final void g(wb.b_2 analyticsEventReceiver, tb.o0_2 deduplicationDispatcher) {

        wc.b_2 awaitDeferred = (wc.b_2) this.primary;

        pb.a_2 analyticsDeferred = new pb.a_2(
                analyticsEventReceiver,
                deduplicationDispatcher,
                0);

        ((za.s_2) awaitDeferred).a(analyticsDeferred);
    }

    /**
     * The shared stream is reset first, so each call returns only its own frame. Layout: the bytes
     * of a, a 0 byte, the bytes of b (empty when null), a 0 byte, then c and d as eight-byte
     * big-endian longs, then e unchanged. writeBytes keeps only the low eight bits of each char.
     * Example: a = "ab", b = null and a 3-byte e give 2+1+0+1+8+8+3 = 23 bytes.
     */
    public final byte[] serializeFrame(e7.a_2 message) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream serializer = (DataOutputStream) this.secondary;
            serializer.writeBytes(message.a);
            serializer.writeByte(0);

            String value = message.b;
            serializer = (DataOutputStream) this.secondary;
            serializer.writeBytes(value == null ? "" : value);
            serializer.writeByte(0);

            ((DataOutputStream) this.secondary).writeLong(message.c);

            ((DataOutputStream) this.secondary).writeLong(message.d);

            ((DataOutputStream) this.secondary).write(message.e);
            ((DataOutputStream) this.secondary).flush();

            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException exception) {
            throw new RuntimeException(exception);
        }
    }

    /*** Creates one closed caption track per configured format. */
    public final void createClosedCaptionTracks(r2.t_2 output, j0_2 idGenerator) {
        // Each track takes a fresh id from idGenerator (a() then c()) and type 3. A MIME type
        // other than the two CEA types is passed to f0_2.c as a failed condition with the message.
        // A format without an id takes idGenerator.b(). The finished track is stored at the same
        // index as its format.
        for (int i = 0; i < ((r2.i0_2[]) this.secondary).length; i++) {
            idGenerator.a();
            r2.i0_2 track = output.b(idGenerator.c(), 3);
            m1.t_2 format = (m1.t_2) ((List) this.primary).get(i);
            String mimeType = format.n;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            f0_2.c("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption);
            String id = format.a;
            if (id == null) {
                id = idGenerator.b();
            }
            m1.s_2 builder = new m1.s_2();
            builder.a = id;
            builder.m = m1.p0_2.m(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.F = format.G;
            builder.p = format.q;
            track.c(new m1.t_2(builder));
            ((r2.i0_2[]) this.secondary)[i] = track;
        }
    }

    /**
     * Locks on the output object itself and encodes the text with the charset in cc.c_2.m.
     */
    public final void writeStringBytes(String text) {
        cc.c_2 debugOutput = (cc.c_2) this.primary;
        synchronized (debugOutput) {
            debugOutput.e(
                    (byte) 1,
                    text.getBytes(cc.c_2.m));
        }
    }

    public final String getStringResource(String name) {
        String packageName = (String) this.secondary;
        int resid = ((Resources) this.primary).getIdentifier(name, "string", packageName);

        // getIdentifier returns 0 when no string of that name exists, so an unknown name gives
        // null rather than an exception.
        if (resid == 0) {
            return null;
        } else {
            return ((Resources) this.primary).getString(resid);
        }
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void S() {
    }

    @Override
    public final Task then(Object cachedSettings) {
        // Null settings only log a warning. The returned task succeeds with null either way.
        if ((lb.a_2) cachedSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            fb.p_2.b((fb.p_2) ((c_2) ((fb.k_2) this.secondary).c).c);
            ((fb.p_2) ((c_2) ((fb.k_2) this.secondary).c).c).m
                    .t(null, (Executor) this.primary);
            ((fb.p_2) ((c_2) ((fb.k_2) this.secondary).c).c).r.trySetResult(
                    null);
        }
        return Tasks.forResult(null);
    }

    /**
     * d keeps the bounds as given, while the values passed on are offset by the insets in c.
     * Example: left 10 with c.left 4 passes 14.
     */
    public final void setLayoutBounds(int left, int top, int right, int bottom) {
        ((v.a_2) this.secondary).d.set(left, top, right, bottom);

        Object obj = this.secondary;

        v.a_2.a((v.a_2) obj,
                left + ((v.a_2) obj).c.left,
                top + ((v.a_2) obj).c.top,
                right + ((v.a_2) obj).c.right,
                bottom + ((v.a_2) obj).c.bottom);
    }

    /**
     * Walks from start toward end, with end excluded, so start equal to end returns null. A view
     * matching boundsFlag1 is returned at once. A view matching boundsFlag2 is kept, and a later
     * match replaces it. A flag of 0 turns its test off. Container bounds come from callback.a: 0
     * reads z() and n - A(), and anything else reads B() and o - y().
     */
    public final View findViewInRange(int start, int end, int boundsFlag1, int boundsFlag2) {

        m0_2 callback = (m0_2) this.primary;

        int startBounds;
        switch (callback.a) {
            case 0:
                startBounds = ((o0_2) callback.b).z();
                break;
            default:
                startBounds = ((o0_2) callback.b).B();
                break;
        }

        int endBounds;
        switch (callback.a) {
            case 0: {
                o0_2 layoutManager = (o0_2) callback.b;
                endBounds = layoutManager.n - layoutManager.A();
                break;
            }
            default: {
                o0_2 layoutManager = (o0_2) callback.b;
                endBounds = layoutManager.o - layoutManager.y();
                break;
            }
        }

        int add = end > start ? 1 : -1;

        View result = null;

        for (int i = start; i != end; i += add) {

            View view;
            switch (callback.a) {
                case 0:
                    view = ((o0_2) callback.b).u(i);
                    break;
                default:
                    view = ((o0_2) callback.b).u(i);
                    break;
            }

            // All four positions are written before each test, so a() judges only this view.
            int viewP1 = callback.f(view);

            int viewP2 = callback.a(view);

            ((l1.c_2) this.secondary).b = startBounds;
            ((l1.c_2) this.secondary).c = endBounds;
            ((l1.c_2) this.secondary).d = viewP1;
            ((l1.c_2) this.secondary).e = viewP2;

            if (boundsFlag1 != 0) {

                ((l1.c_2) this.secondary).a = boundsFlag1;

                if (((l1.c_2) this.secondary).a()) {
                    return view;
                }
            }
            if (boundsFlag2 != 0) {

                ((l1.c_2) this.secondary).a = boundsFlag2;

                if (((l1.c_2) this.secondary).a()) {
                    result = view;
                }
            }
        }

        return result;
    }

    /**
     * Uses the same bounds as findViewInRange, tested against the fixed flag set 24579.
     */
    public final boolean checkViewVisibility(View view) {
        m0_2 callback = (m0_2) this.primary;

        int containerBounds1;
        switch (callback.a) {
            case 0:
                containerBounds1 = ((o0_2) callback.b).z();
                break;
            default:
                containerBounds1 = ((o0_2) callback.b).B();
                break;
        }

        int containerBounds2;
        switch (callback.a) {
            case 0: {
                o0_2 layoutManager = (o0_2) callback.b;
                containerBounds2 = layoutManager.n - layoutManager.A();
                break;
            }
            default: {
                o0_2 layoutManager = (o0_2) callback.b;
                containerBounds2 = layoutManager.o - layoutManager.y();
                break;
            }
        }

        int viewP1 = callback.f(view);

        int viewP2 = callback.a(view);

        ((l1.c_2) this.secondary).b = containerBounds1;
        ((l1.c_2) this.secondary).c = containerBounds2;
        ((l1.c_2) this.secondary).d = viewP1;
        ((l1.c_2) this.secondary).e = viewP2;

        ((l1.c_2) this.secondary).a = 24579;

        return ((l1.c_2) this.secondary).a();
    }

    /**
     * Each of the two kind 11 constructors fills one field. Each getter converts the other side on
     * first use and caches it, so later calls return the same object.
     */
    public final ServiceWorkerWebSettingsBoundaryInterface getServiceWorkerSettingsBoundary() {
        if ((ServiceWorkerWebSettingsBoundaryInterface) this.secondary == null) {
            j.r0_2 converterHolder = o4.x_2.a;
            ServiceWorkerWebSettings settings = (ServiceWorkerWebSettings) this.primary;
            this.secondary = (ServiceWorkerWebSettingsBoundaryInterface) xk.b_2.d(
                    ServiceWorkerWebSettingsBoundaryInterface.class,
                    ((WebkitToCompatConverterBoundaryInterface) converterHolder.b).convertServiceWorkerSettings(settings));
        }
        return (ServiceWorkerWebSettingsBoundaryInterface) this.secondary;
    }

    /**
     * Proxy.getInvocationHandler throws IllegalArgumentException if secondary is not a proxy
     * instance.
     */
    public final ServiceWorkerWebSettings getServiceWorkerSettings() {
        if ((ServiceWorkerWebSettings) this.primary == null) {
            j.r0_2 converterHolder = o4.x_2.a;
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(
                    (ServiceWorkerWebSettingsBoundaryInterface) this.secondary);
            this.primary = (ServiceWorkerWebSettings) ((WebkitToCompatConverterBoundaryInterface) converterHolder.b)
                    .convertServiceWorkerSettings(invocationHandler);
        }
        return (ServiceWorkerWebSettings) this.primary;
    }

    /**
     * Filters apply only when secondary holds a non-empty list. A null or empty list returns the
     * parsed result as it is.
     */
    @Override
    public final Object q(Uri uri, r1.j_2 dataSpec) throws IOException {
        n2.r_2 parser = (n2.r_2) this.primary;
        e2.a_2 assets2 = (e2.a_2) parser.q(
                uri,
                dataSpec);

        List filters = (List) this.secondary;
        if (filters != null && !filters.isEmpty()) {
            return (e2.a_2) assets2.a((List) this.secondary);
        }
        return assets2;
    }

    /**
     * A null bundle is reported as IOException. A false booleanResult throws dd.r_2 carrying the
     * bundle's "Error" text, which Bundle.getString returns as null when that key is absent.
     * Success returns null.
     */
    @Override
    public final Object e(IBinder iBinder) throws RemoteException, dd.r_2, IOException {
        BaseBundle serviceBundle = zze.zzb(iBinder)
                .zzd((String) this.primary, (Bundle) this.secondary);

        if (serviceBundle == null) {
            i8.d_2.c.f("Service call returned null.", new Object[0]);
            throw new IOException("Service unavailable.");
        }

        String[] ignored = i8.d_2.a;
        String error = serviceBundle.getString("Error");

        if (!serviceBundle.getBoolean("booleanResult")) {
            throw new dd.r_2(error, 1);
        }
        return null;
    }

    @Override
    public final void w(int windowIndex, e0_2 mediaPeriodId) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            e1_2 onDrmSessionStarted = new e1_2(this, window__media_period_id, 1);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmSessionStarted);
        }
    }

    @Override
    public final void v(int windowIndex, e0_2 mediaPeriodId, Exception exception) {

        Pair window__media_period_id = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (window__media_period_id != null) {
            p1.h_2 handler = ((j1_2) this.secondary).i;
            a1.o_2 onDrmError = new a1.o_2(this, window__media_period_id, exception, 5);
            y_2 mediaPeriodEvent = (y_2) handler;
            mediaPeriodEvent.c(onDrmError);
        }
    }

    /**
     * Kind 5 holds two strings and prints them as "primary, secondary". Every other kind uses
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                String a = (String) this.primary;
                return a + ", " + ((String) this.secondary);

            default:
                return super.toString();
        }
    }
}
