/*
 * Serves many unrelated roles from one class. Each constructor records an integer kind and fills
 * the untyped primary and secondary slots with the objects its role needs, and each method casts
 * those slots back to the types it expects, so calling a method on a holder built for another role
 * can fail at the first cast or dereference. The largest group forwards media load and DRM events:
 * an event method maps its ids through mapWindowEvent or mapMediaPeriodEvent against the
 * child-source holder in primary, and a non-null pair goes to a relay handed to the dispatcher's
 * handler wrapper in secondary. The relay* methods deliver such a pair to the dispatcher's
 * listener h. Other roles keep reused state in the slots: a byte reader for the timestamp scan in
 * b(), a lock guarding a map of work entries, a byte stream for serializeFrame, and a flags object
 * for view range checks.
 */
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

import f8.SystemHandlerWrapper;
import f8.TimestampAdjuster;

import app.media.SourceCallback;
import app.media.FilteringParser;
import app.media.WorkId;

import app.misc.MediaPeriodId;
import app.misc.PeriodLoadEventListener;
import app.misc.PeriodLoadEventInfo;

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

import app.tasks.LoadEventRelay;
import app.tasks.MediaLoadDataRelay;
import app.tasks.DrmSessionEventRelay;
import app.tasks.WindowEventDispatcher;

import ka.ImmutableListCopy;
import ka.BigEndianInts;

import m1.PostedEvent;

import m7.WindowPeriodId;
import m7.WindowLoadEventListener;
import m7.WindowLoadEventInfo;

import od.ArgumentChecks;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import p1.SystemPeriodHandlerWrapper;

import rb.ConnectionOwner;

import t1.PeriodLoadEventRelay;
import t1.PeriodDrmSessionEventRelay;
import t1.PostedEventListener;
import t1.PeriodChildSourceHolder;
import t1.PeriodEventDispatcher;

import tb.DeferredComponent;

import u1.PeriodEventListener;

import v3.TrackIdGenerator;
import v3.PackHeaderScrReader;

public final class TaggedHolder implements PeriodLoadEventListener, y1.PeriodDrmEventListener, n2.ManifestParser, WindowLoadEventListener, o6.WindowDrmEventListener, p6.TimestampSeeker, s7.PlaylistParserFactory, i8.BoundServiceCall, SuccessContinuation, DeferredComponent {

    /**
     * Written only by constructors; among the shown methods only toString, which tests 5, and the
     * relay* methods, which test 4, read it, so most roles are told apart by which constructor ran
     * rather than by this value.
     */
    public int kind;
    /**
     * Holds the role's main object; every method casts it to the type it needs, so the constructor
     * used decides which methods can run.
     */
    public Object primary;
    /**
     * Second role object, cast the same way; getServiceWorkerSettingsBoundary replaces it after
     * construction and failPendingSessions sets it to null.
     */
    public Object secondary;

    /**
     * Kind 17 starts primary as an empty HashSet and leaves secondary null; failPendingSessions
     * later copies and clears this set.
     */
    public TaggedHolder() {
        this.kind = 17;
        this.primary = new HashSet<>();
    }

    /**
     * Kind 23: f8.NullGuard.l is applied to context before getResources, and the package name
     * taken from a library string resource becomes the package that getStringResource searches.
     */
    public TaggedHolder(Context context) {
        this.kind = 23;
        f8.NullGuard.l(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 8, with both slots left null.
     */
    public TaggedHolder(Object o) {
        this.kind = 8;
    }

    /**
     * Kind 11 built from the boundary side only: secondary becomes a proxy over invocationHandler,
     * and primary stays null until getServiceWorkerSettings fills it.
     */
    public TaggedHolder(InvocationHandler invocationHandler) {
        this.kind = 11;
        this.secondary = (ServiceWorkerWebSettingsBoundaryInterface) xk.InterfaceProxyFactory.d(ServiceWorkerWebSettingsBoundaryInterface.class, invocationHandler);
    }

    /**
     * Also kind 11, built from the platform side: secondary stays null until
     * getServiceWorkerSettingsBoundary builds the proxy.
     */
    public TaggedHolder(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        this.kind = 11;
        this.primary = serviceWorkerWebSettings;
    }

    /**
     * Kind 7; primary may be null, and then postToHandler posts nothing.
     */
    public TaggedHolder(Handler handler, PostedEventListener listener) {
        this.kind = 7;
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Stores the arguments in declaration order, primary then secondary.
     */
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The order is swapped against the previous constructor: first goes to secondary and second to
     * primary.
     */
    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Each listed kind gets its own starting slots; 14 and 27 keep both null, and every kind
        // not listed here, such as 3 or 20, falls to the default branch.
        switch (kind) {
            case 14:
            case 27:
                break;

            case 26:
                // Kind 26: two separate counters, each starting at 0.
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;

            case 19:
                // 512 is only the starting capacity; ByteArrayOutputStream grows as serializeFrame
                // writes.
                this.primary = new ByteArrayOutputStream(512);
                // Wraps the stream just created, so writes through secondary land in primary,
                // which serializeFrame resets and reads back.
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                break;

            case 15:
                // Kind 15: an empty string and an empty ArrayList.
                this.primary = "";
                this.secondary = new ArrayList<>();
                break;

            default:
                // A fresh private Object used as the lock plus an insertion-ordered map; the
                // work-entry methods synchronize on this lock before touching the map.
                this.primary = new Object();
                this.secondary = new LinkedHashMap<>();
                break;
        }
    }

    /**
     * Kind 0; secondary is built from this holder before the constructor returns, together with
     * the source and the value 3.
     */
    public TaggedHolder(a4.HolderSource source) {
        this.kind = 0;
        this.primary = source;
        this.secondary = new SourceCallback(this, source, 3);
    }

    /**
     * Kind 10; the flags object is shared by findViewInRange and checkViewVisibility, which set b,
     * c, d and e before every a() test.
     */
    public TaggedHolder(m0_2 callback) {
        this.kind = 10;
        this.primary = callback;
        l1.ViewBoundFlags flags = new l1.ViewBoundFlags(0);
        // a starts at 0; findViewInRange writes it only for a non-zero flag, so when both flags
        // are zero a() is never called and this value stays.
        flags.a = 0;
        this.secondary = flags;
    }

    /**
     * Kind 18: primary converts the raw timestamps found by b(), and the reader in secondary is
     * reused by every b() call and reset by a().
     */
    public TaggedHolder(TimestampAdjuster timestampAdjuster) {
        this.kind = 18;
        this.primary = timestampAdjuster;
        this.secondary = new f8.ByteArrayReader();
    }

    /**
     * Builds the same kind 18 holder as the one-argument form.
     */
    public TaggedHolder(TimestampAdjuster timestampAdjuster, int flags) {
        this(timestampAdjuster);
    }

    /**
     * Kind 9: one TrackOutput slot per format, all null until createClosedCaptionTracks fills them
     * by index; an empty list gives a zero-length array and no tracks.
     */
    public TaggedHolder(List formats) {
        this.kind = 9;
        this.primary = formats;
        this.secondary = new r2.TrackOutput[formats.size()];
    }

    /**
     * Kind 29: the owner in secondary supplies the executor for postTask, and the connection in
     * primary is written by writeStringBytes.
     */
    public TaggedHolder(ConnectionOwner owner, cc.WebSocketConnection connection) {
        this.kind = 29;
        this.secondary = owner;
        this.primary = connection;
        // Set only after both slots are filled, so anything that reaches this holder through
        // connection.c on this thread finds both slots set.
        connection.c = this;
    }

    /**
     * Builds the same kind 29 holder as the two-argument form.
     */
    public TaggedHolder(ConnectionOwner owner, cc.WebSocketConnection connection, int flags) {
        this(owner, connection);
    }

    /**
     * Kind 1; primary stays null and only setLayoutBounds uses secondary.
     */
    public TaggedHolder(v.InsetFrameLayout target) {
        this.kind = 1;
        this.secondary = target;
    }

    /**
     * Kind 28.
     */
    public TaggedHolder(wc.DeferredSource deferred) {
        this.kind = 28;
        this.primary = deferred;
        // Starts empty; c() reads it and treats null as the component not having arrived yet.
        this.secondary = new AtomicReference<>();
        // Registered, with this holder, on the deferred value before the constructor returns; g()
        // later registers on the same deferred value.
        k6.ComponentArrivalHandler onAvailable = new k6.ComponentArrivalHandler(this, 15);
        ((za.DeferredValue) deferred).a(onAvailable);
    }

    /**
     * Wraps the result of the PlaylistParserFactory in primary together with the list in secondary in a FilteringParser of
     * kind 16. i() does the same.
     */
    @Override
    public final e8.PlaylistParser f(s7.MultivariantPlaylist multivariantPlaylist, s7.MediaPlaylist mediaPlaylist) {
        return new FilteringParser(
                16,
                ((s7.PlaylistParserFactory) this.primary).f(multivariantPlaylist, mediaPlaylist),
                (List) this.secondary);
    }

    @Override
    public final e8.PlaylistParser i() {
        return new FilteringParser(
                16,
                ((s7.PlaylistParserFactory) this.primary).i(),
                (List) this.secondary);
    }

    /**
     * Seeks within at most 20000 bytes read from the current position toward timeUs. Each
     * four-byte value equal to 442 begins a timestamped unit, and any other value advances one
     * byte. The result is type 0 with an exact byte offset, or -1 when the first timestamp seen is
     * already past the target, or -2 with the last timestamp found before the target, or TimestampSearchResult.d
     * when no timestamp was found.
     */
    @Override
    public final p6.TimestampSearchResult b(p6.PeekableInput input, long timeUs) throws IOException {

        // Every offset in a returned result is this position plus an index into the reader, which
        // makes it absolute within the input.
        long position = input.a();

        // Caps the window at 20000: with 5000 left the scan covers 5000, and with 50000 left it
        // covers only the next 20000.
        int remaining = (int) Math.min(
                20000,
                input.c() - position);
        // The reader from the constructor is reused across calls; C and input.l both receive the
        // clamped count, with l given the reader's array a and start index 0.
        f8.ByteArrayReader buffer = (f8.ByteArrayReader) this.secondary;
        buffer.C(remaining);
        input.l(
                buffer.a,
                0,
                remaining);

        // lastSyncPositionBytes takes b after each unit is skipped, and lastSyncPositionOffset
        // takes b right after a timestamp that is recorded; -1 means neither has been set yet.
        int lastSyncPositionBytes = -1;
        int lastSyncPositionOffset = -1;
        // -9223372036854775807L serves as the unset marker; every timestamp check in this method
        // compares against this exact value.
        long lastSyncPositionUs = -9223372036854775807L;

        while (true) {

            // The scan ends when buffer.a() drops below 4, the width each comparison reads.
            if (buffer.a() < 4) {
                break;
            }

            int startCode = BigEndianInts.h(buffer.a, buffer.b);

            // Stepping by one rather than four lets a match start at any offset, for example at
            // offset 7 after seven single steps.
            if (startCode != 442) {
                buffer.G(1);
                continue;
            }

            // The reader moves past the matched value before PackHeaderScrReader.e reads from it.
            buffer.G(4);

            long scrValue = PackHeaderScrReader.e(buffer);

            // When e returns the unset marker no tracker or result changes, but the unit is still
            // skipped below.
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((TimestampAdjuster) this.primary).b(
                        scrValue);

                // Crossing the target ends the search: with an earlier timestamp on record the
                // result is type 0 at that recorded offset, otherwise type -1 reports this
                // timestamp at the start position.
                if (scrTimeUs > timeUs) {
                    if (lastSyncPositionUs != -9223372036854775807L) {
                        return new p6.TimestampSearchResult(
                                0,
                                -9223372036854775807L,
                                position + lastSyncPositionOffset);
                    }

                    return new p6.TimestampSearchResult(
                            -1,
                            scrTimeUs,
                            position);
                }

                // Example with timeUs 1000000: a timestamp of 950000 gives 1050000, which exceeds
                // it, so the offset just after this timestamp is returned as exact; 850000 gives
                // 950000, which does not, so it is recorded and the scan goes on. A timestamp
                // equal to timeUs also lands here.
                if (scrTimeUs + 100000 > timeUs) {
                    return new p6.TimestampSearchResult(
                            0,
                            -9223372036854775807L,
                            position + buffer.b);
                }

                // Only timestamps with scrTimeUs + 100000 at or below timeUs are recorded here.
                lastSyncPositionOffset = buffer.b;
                lastSyncPositionUs = scrTimeUs;
            }

            // startPos holds buffer.c, not the current b; the reset path hands it to F, while
            // break skip bypasses that call.
            int startPos = buffer.c;
            skip:
            {
                // leaving this block without "break skip" restores startPos
                reset:
                {
                    // With fewer than 10 left, every nested check is passed over and control falls
                    // through to F(startPos).
                    if (buffer.a() >= 10) {
                        buffer.G(9);

                        // Only the low three bits count, so between 0 and 7 are skipped; for
                        // example 250 & 7 is 2.
                        int packStuffing = buffer.u() & 7;

                        if (buffer.a() >= packStuffing) {
                            buffer.G(packStuffing);

                            if (buffer.a() >= 4) {
                                // The value 443 is optional at this point; when present, the
                                // length from z() is skipped only if that many remain, otherwise
                                // break reset.
                                if (BigEndianInts.h(buffer.a, buffer.b) == 443) {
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

                                    int nextStartCode = BigEndianInts.h(buffer.a, buffer.b);

                                    // The loop continues only for values whose >>> 8 is 1, that is
                                    // 256 through 511, other than 442 and 441, which also shift to
                                    // 1 and so are tested first; for example 480 >>> 8 is 1, so
                                    // 480 is skipped as one unit.
                                    if (nextStartCode == 442
                                            || nextStartCode == 441
                                            || nextStartCode >>> 8 != 1) {
                                        break skip;
                                    }

                                    buffer.G(4);

                                    // Fewer than 2 left after the four bytes goes to the reset
                                    // path, because z() reads next.
                                    if (buffer.a() < 2) {
                                        break reset;
                                    }

                                    int packetLength = buffer.z();
                                    // The target is capped at buffer.c: b of 100 with packetLength
                                    // 500 and c of 300 passes 300, never more than c.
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

            // Recorded after every unit, whichever path ran, so a -2 result uses b as it stood
            // after the last unit processed.
            lastSyncPositionBytes = buffer.b;
        }

        // Reached when the window runs out with every decoded timestamp at or below timeUs -
        // 100000; the last recorded one is returned as type -2.
        if (lastSyncPositionUs != -9223372036854775807L) {
            return new p6.TimestampSearchResult(
                    -2,
                    lastSyncPositionUs,
                    position + lastSyncPositionBytes);
        }

        // When no timestamp was decoded anywhere in the window, the shared constant d is returned.
        return p6.TimestampSearchResult.d;
    }

    /**
     * The state value is passed unchanged into the relay, together with code 8.
     */
    @Override
    public final void N(int windowIndex, WindowPeriodId mediaPeriodId, int state) {

        // Event methods that read secondary as WindowEventDispatcher map the id with mapWindowEvent, and those that
        // read it as PeriodEventDispatcher use mapMediaPeriodEvent. A null pair means nothing is posted.
        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        // Requires secondary to be a WindowEventDispatcher whose i is a SystemHandlerWrapper; any
        // other wrapper type fails the cast.
        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            e.DrmSessionAcquiredRelay onDrmSessionEvent = new e.DrmSessionAcquiredRelay(this, mappedIds, state, 8);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onDrmSessionEvent);
        }
    }

    /**
     * Period-side path: requires secondary to be a PeriodEventDispatcher whose i is a
     * SystemPeriodHandlerWrapper, and posts a PeriodDrmSessionEventRelay built with code 0.
     */
    @Override
    public final void D(int windowIndex, MediaPeriodId mediaPeriodId) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodDrmSessionEventRelay onDrmSessionAcquired = new PeriodDrmSessionEventRelay(this, mappedIds, 0);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmSessionAcquired);
        }
    }

    /**
     * Same path as D, with relay code 3.
     */
    @Override
    public final void t(int windowIndex, MediaPeriodId mediaPeriodId) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodDrmSessionEventRelay onDrmKeysLoaded = new PeriodDrmSessionEventRelay(this, mappedIds, 3);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmKeysLoaded);
        }
    }

    /**
     * Same period path, carrying state, with a DrmSessionAcquiredRelay built with code 4 instead
     * of the 8 used by the window form N.
     */
    @Override
    public final void z(int windowIndex, MediaPeriodId mediaPeriodId, int state) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            e.DrmSessionAcquiredRelay onDrmKeysRemoved = new e.DrmSessionAcquiredRelay(this, mappedIds, state, 4);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmKeysRemoved);
        }
    }

    /**
     * Period relay code 2; w and t use codes 1 and 3 of the same relay class.
     */
    @Override
    public final void F(int windowIndex, MediaPeriodId mediaPeriodId) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodDrmSessionEventRelay onDrmKeysRestored = new PeriodDrmSessionEventRelay(this, mappedIds, 2);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmKeysRestored);
        }
    }

    @Override
    public final void s(int windowIndex, WindowPeriodId windowId) {

        Pair mappedIds = mapWindowEvent(windowIndex, windowId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            DrmSessionEventRelay onDrmSessionReleased = new DrmSessionEventRelay(this, mappedIds, 0);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onDrmSessionReleased);
        }
    }

    /**
     * Code 3 of the window DrmSessionEventRelay.
     */
    @Override
    public final void u(int windowIndex, WindowPeriodId mediaPeriodId) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            DrmSessionEventRelay onDownstreamSeeked = new DrmSessionEventRelay(this, mappedIds, 3);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onDownstreamSeeked);
        }
    }

    /**
     * Code 2 of the window DrmSessionEventRelay; a null mediaPeriodId still posts, because
     * mapWindowEvent returns a pair with a null second for it.
     */
    @Override
    public final void I(int windowIndex, WindowPeriodId mediaPeriodId) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            DrmSessionEventRelay onUpstreamDiscarded = new DrmSessionEventRelay(this, mappedIds, 2);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onUpstreamDiscarded);
        }
    }

    /**
     * The exception is carried unchanged in a DrmSessionErrorRelay built with code 16; v uses code
     * 5 for the period side.
     */
    @Override
    public final void R(int windowIndex, WindowPeriodId windowId, Exception error) {

        Pair mappedIds = mapWindowEvent(windowIndex, windowId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            a1.DrmSessionErrorRelay upstreamError = new a1.DrmSessionErrorRelay(this, mappedIds, error, 16);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(upstreamError);
        }
    }

    /**
     * MediaLoadDataRelay code 1; x passes the same arguments with code 0.
     */
    @Override
    public final void y(int windowIndex, WindowPeriodId mediaPeriodId, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            MediaLoadDataRelay mediaPrepared = new MediaLoadDataRelay(this, mappedIds, mediaLoadData, 1);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(mediaPrepared);
        }
    }

    /**
     * Code 0 of MediaLoadDataRelay, on the window dispatcher.
     */
    @Override
    public final void x(int windowIndex, WindowPeriodId mediaPeriodId, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            MediaLoadDataRelay mediaRelease = new MediaLoadDataRelay(this, mappedIds, mediaLoadData, 0);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(mediaRelease);
        }
    }

    /**
     * Period load events use PeriodLoadEventRelay with codes 0, 2 and 1 in G, J and O, while M
     * uses LoadErrorRelay.
     */
    @Override
    public final void G(int windowIndex, MediaPeriodId mediaPeriodId, PeriodLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodLoadEventRelay onLoadStarted = new PeriodLoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 0);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onLoadStarted);
        }
    }

    /**
     * Window load events use LoadEventRelay with codes 2, 1 and 0 in C, E and r.
     */
    @Override
    public final void C(int windowIndex, WindowPeriodId mediaPeriodId, WindowLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            LoadEventRelay loadCompleted = new LoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 2);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(loadCompleted);
        }
    }

    /**
     * Code 2 of PeriodLoadEventRelay.
     */
    @Override
    public final void J(int windowIndex, MediaPeriodId mediaPeriodId, PeriodLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodLoadEventRelay onLoadCompleted = new PeriodLoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 2);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onLoadCompleted);
        }
    }

    /**
     * Code 1 of the window LoadEventRelay.
     */
    @Override
    public final void E(int windowIndex, WindowPeriodId mediaPeriodId, WindowLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            LoadEventRelay loadCanceled = new LoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 1);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(loadCanceled);
        }
    }

    /**
     * Code 1 of PeriodLoadEventRelay.
     */
    @Override
    public final void O(int windowIndex, MediaPeriodId mediaPeriodId, PeriodLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodLoadEventRelay onLoadCanceled = new PeriodLoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 1);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onLoadCanceled);
        }
    }

    /**
     * LoadErrorRelay carries the exception and wasCanceled unchanged, with code 0 here and code 2
     * in the window form P.
     */
    @Override
    public final void M(int windowIndex, MediaPeriodId mediaPeriodId, PeriodLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            t1.LoadErrorRelay onLoadError = new t1.LoadErrorRelay(this, mappedIds, loadEventInfo, mediaLoadData, iOException, wasCanceled, 0);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onLoadError);
        }
    }

    /**
     * Window form of M, using the same LoadErrorRelay class with code 2.
     */
    @Override
    public final void P(int windowIndex, WindowPeriodId mediaPeriodId, WindowLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            t1.LoadErrorRelay onLoadError = new t1.LoadErrorRelay(this, mappedIds, loadEventInfo, mediaLoadData, iOException, wasCanceled, 2);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onLoadError);
        }
    }

    /**
     * Code 1 of the window DrmSessionEventRelay.
     */
    @Override
    public final void B(int windowIndex, WindowPeriodId mediaPeriodId) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            DrmSessionEventRelay onDownstreamFormatChanged = new DrmSessionEventRelay(this, mappedIds, 1);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onDownstreamFormatChanged);
        }
    }

    /**
     * Period media-load events use PeriodMediaLoadDataRelay, with code 0 here and code 1 in K.
     */
    @Override
    public final void L(int windowIndex, MediaPeriodId mediaPeriodId, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            t1.PeriodMediaLoadDataRelay onDownstreamFormatChanged = new t1.PeriodMediaLoadDataRelay(this, mappedIds, mediaLoadData, 0);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDownstreamFormatChanged);
        }
    }

    /**
     * Code 0 of LoadEventRelay.
     */
    @Override
    public final void r(int windowIndex, WindowPeriodId mediaPeriodId, WindowLoadEventInfo loadEventInfo, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapWindowEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            f8.HandlerWrapper handler = ((WindowEventDispatcher) this.secondary).i;
            LoadEventRelay onDownstreamFormatChanged = new LoadEventRelay(this, mappedIds, loadEventInfo, mediaLoadData, 0);
            SystemHandlerWrapper windowEvent = (SystemHandlerWrapper) handler;
            windowEvent.c(onDownstreamFormatChanged);
        }
    }

    /**
     * Code 1 of PeriodMediaLoadDataRelay.
     */
    @Override
    public final void K(int windowIndex, MediaPeriodId mediaPeriodId, j2.MediaLoadData mediaLoadData) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            t1.PeriodMediaLoadDataRelay onDownstreamFormatChanged = new t1.PeriodMediaLoadDataRelay(this, mappedIds, mediaLoadData, 1);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDownstreamFormatChanged);
        }
    }

    /**
     * Drops the bytes kept from the last seek by pointing the buffer at the static array
     * EmptyArrays.f.
     */
    @Override
    public final void a() {
        f8.ByteArrayReader buffer = (f8.ByteArrayReader) this.secondary;
        byte[] rawBytes = f8.EmptyArrays.f;
        buffer.D(
                rawBytes,
                rawBytes.length);
    }

    /*** Maps a window event onto the child period id of the holder; null when it has no such period. */
    public final Pair mapWindowEvent(int windowIndex, WindowPeriodId mediaPeriodId) {
        WindowPeriodId mappedId = null;
        // A null id skips the search and yields a pair with a null second, so such events are
        // still forwarded; only a non-null id with no match returns null.
        if (mediaPeriodId != null) {
            k6.WindowChildSourceHolder holder = (k6.WindowChildSourceHolder) this.primary;
            int index = 0;
            while (true) {
                if (index < holder.c.size()) {
                    // Only field d is compared, and the first matching entry ends the scan; with
                    // an empty list c, every non-null id is dropped.
                    if (((WindowPeriodId) holder.c.get(index))
                            .d != mediaPeriodId.d) {
                        index++;
                        continue;
                    }
                    // The result comes from b on the incoming id, given a pair of holder.b and the
                    // incoming a; the matched entry is used only for the comparison.
                    mappedId = mediaPeriodId.b(
                            Pair.create(
                            holder.b,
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

        // windowIndex is shifted by holder.d; for example 2 with d of 5 gives 7.
        return Pair.create(
                windowIndex + ((k6.WindowChildSourceHolder) this.primary).d,
                mappedId);
    }

    /*** Maps a period event onto the child period id of the holder; null when it has no such period. */
    public final Pair mapMediaPeriodEvent(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Same search as mapWindowEvent, run over a PeriodChildSourceHolder.
        MediaPeriodId mappedId = null;
        if (mediaPeriodId != null) {
            PeriodChildSourceHolder holder = (PeriodChildSourceHolder) this.primary;
            int index = 0;
            while (true) {
                if (index < holder.c.size()) {
                    if (((MediaPeriodId) holder.c.get(index))
                            .d != mediaPeriodId.d) {
                        index++;
                        continue;
                    }
                    // MediaPeriodId builds its result through a, where WindowPeriodId uses b.
                    mappedId = mediaPeriodId.a(
                            Pair.create(
                            holder.b,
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

        // Shifts by this holder's d, as mapWindowEvent does.
        return Pair.create(
                windowIndex + ((PeriodChildSourceHolder) this.primary).d,
                mappedId);
    }

    public final void relayKeysLoaded(Pair pair) {
        // Kind 4 dispatches to the PeriodEventDispatcher listener with MediaPeriodId ids, and every other kind to the WindowEventDispatcher
        // listener with WindowPeriodId ids. The pair must come from the matching map method, or the casts
        // fail. The other relay methods split by kind in the same way.
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).t(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).I(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    /**
     * Kind 4 calls w on the period listener; any other kind calls B on the window listener.
     */
    public final void relayKeysRestored(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).w(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).B(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    /**
     * Kind 4 calls F on the period listener; any other kind calls u on the window listener.
     */
    public final void relayKeysRemoved(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).F(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).u(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    /**
     * state passes through unchanged, to z on the period listener or to N on the window listener.
     */
    public final void relaySessionAcquired(Pair pair, int state) {
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).z(windowIndex, mediaPeriodId, state);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).N(windowIndex, mediaPeriodId, state);
                return;
            }
        }
    }

    /**
     * The exception passes through unchanged, to v for kind 4 and to R otherwise.
     */
    public final void relaySessionError(Pair pair, Exception exception) {
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).v(windowIndex, mediaPeriodId, exception);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).R(windowIndex, mediaPeriodId, exception);
                return;
            }
        }
    }

    /**
     * Kind 4 calls D on the period listener; any other kind calls s on the window listener.
     */
    public final void relaySessionReleased(Pair pair) {
        switch (this.kind) {
            case 4: {
                u1.BasePeriodEventListener listener = ((PeriodEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) pair.second;
                ((PeriodEventListener) listener).D(windowIndex, mediaPeriodId);
                return;
            }
            default: {
                l6.BaseWindowEventListener listener = ((WindowEventDispatcher) this.secondary).h;
                int windowIndex = (Integer) pair.first;
                WindowPeriodId mediaPeriodId = (WindowPeriodId) pair.second;
                ((l6.WindowEventListener) listener).s(windowIndex, mediaPeriodId);
                return;
            }
        }
    }

    /*** Clears the pending sessions and fails each of them with the given exception. */
    public final void failPendingSessions(Exception exception, boolean isDiagnosticError) {
        // secondary is cleared before any session is notified.
        this.secondary = null;

        // Iterating a copy means that changes j makes to primary during the loop cannot alter
        // which sessions are visited; the live set is emptied before the loop, and an empty set
        // calls nothing.
        ImmutableListCopy acquiredSessions = ImmutableListCopy.D(
                (Set) this.primary);

        ((Set) this.primary).clear();

        ka.UnmodifiableArrayIterator sessionIterator = acquiredSessions.listIterator(0);

        while (sessionIterator.hasNext()) {
            o6.DrmSession session = (o6.DrmSession) sessionIterator.next();
            // Every session receives the same exception; isDiagnosticError only switches the first
            // argument between 1 and 3.
            session.j(
                    isDiagnosticError ? 1 : 3,
                    exception);
        }
    }

    /**
     * Needs the kind 29 layout: the owner in secondary supplies the Executor in its field i, and
     * the task is wrapped with this holder and code 21 before execute.
     */
    public final void postTask(cc.ConnectionTask taskRunnable) {
        ((ConnectionOwner) this.secondary).i.execute(new p.ConnectionTaskRunnable(
                21,
                this,
                taskRunnable));
    }

    public final void postToHandler(PostedEvent event) {
        Object handler = this.primary;
        // A null handler drops the event with no error and nothing queued.
        if ((Handler) handler != null) {
            ((Handler) handler).post(new e.EventDeliveryRunnable(18, this, event));
        }
    }

    /*** Returns the entry for the id, creating it if absent. */
    public final a5.WorkToken getOrCreateEntry(WorkId job) {
        // All map access in these methods locks on primary, so the lookup and put here act as one
        // step for other callers; equal ids get the same WorkToken back.
        synchronized (this.primary) {
            a5.WorkToken guts = (a5.WorkToken) ((Map) this.secondary)
                    .get(job);

            if (guts == null) {
                guts = new a5.WorkToken(job);
                ((Map) this.secondary).put(
                        job,
                        guts);
            }

            return guts;
        }
    }

    /*** Removes the entry for the id. */
    public final a5.WorkToken removeEntryById(WorkId id) {
        ui.ParameterChecks.n(id, "id");

        synchronized (this.primary) {
            // Map.remove gives null when no entry has this id.
            return (a5.WorkToken) ((Map) this.secondary).remove(
                    id);
        }
    }

    /*** Removes and returns the entries whose id has the given work spec id. */
    public final List removeEntriesMatching(String workSpecId) {
        ui.ParameterChecks.n(workSpecId, "workSpecId");

        synchronized (this.primary) {
            Map guts = (Map) this.secondary;

            // Matches go into a separate map first, because removing from the source map while
            // iterating its entry set would throw ConcurrentModificationException.
            Map filtered = new LinkedHashMap();

            for (Map.Entry it : (Set<Map.Entry>) guts.entrySet()) {
                // Compares the key's field a with workSpecId through ParameterChecks.e.
                if (ui.ParameterChecks.e(((WorkId) it.getKey()).a, workSpecId)) {
                    filtered.put(it.getKey(), it.getValue());
                }
            }

            for (WorkId id : (Set<WorkId>) filtered.keySet()) {
                ((Map) this.secondary).remove(id);
            }
            // Built from filtered.values(), which keep the source map's insertion order; the list
            // is empty when nothing matches.
            return qj.IterableConversions.E0(filtered.values());
        }
    }

    public final boolean containsEntry(WorkId job) {
        // Takes the same lock as the other entry methods, so it cannot observe a put that is still
        // in progress.
        synchronized (this.primary) {
            return ((Map) this.secondary).containsKey(job);
        }
    }

    /**
     * Needs kind 28. While the reference is null, taskSource.h(null) is called at once; after it
     * is set, the outcome of b(collectionEnabled) is reported through the success and failure
     * listeners.
     */
    @Override
    public final void c(boolean collectionEnabled, tb.TaskSource taskSource) {
        wa.AwaitedComponent awaitDeferred = (wa.AwaitedComponent) ((AtomicReference) this.secondary).get();

        if (awaitDeferred != null) {
            ua.ArrivedComponent innerDeferred = (ua.ArrivedComponent) awaitDeferred;

            innerDeferred.b(collectionEnabled)
                    .addOnSuccessListener(new pb.TaskSourceSuccessListener(taskSource, 0))
                    .addOnFailureListener(new pb.TaskSourceFailureListener(taskSource, 0));
        } else {
            taskSource.h(null);
        }
    }

    /**
     * Adds a second registration on the deferred value in primary; nothing is stored in this
     * holder.
     */
    @Override
    public final void g(wb.AnalyticsEventReceiver analyticsEventReceiver, tb.DeduplicationDispatcher deduplicationDispatcher) {

        wc.DeferredSource awaitDeferred = (wc.DeferredSource) this.primary;

        pb.AnalyticsReceiverRegistrar analyticsDeferred = new pb.AnalyticsReceiverRegistrar(
                analyticsEventReceiver,
                deduplicationDispatcher,
                0);

        ((za.DeferredValue) awaitDeferred).a(analyticsDeferred);
    }

    /**
     * Frame layout: text a, a zero byte, text b (empty when null), a zero byte, longs c and d as
     * eight big-endian bytes each, then the bytes of e; for example, a of "x" with a null b starts
     * with x, 0, 0.
     */
    public final byte[] serializeFrame(e7.EventMessage message) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream serializer = (DataOutputStream) this.secondary;
            // writeBytes writes only the low eight bits of each char.
            serializer.writeBytes(message.a);
            serializer.writeByte(0);

            String value = message.b;
            serializer.writeBytes(value == null ? "" : value);
            serializer.writeByte(0);

            ((DataOutputStream) this.secondary).writeLong(message.c);

            ((DataOutputStream) this.secondary).writeLong(message.d);

            ((DataOutputStream) this.secondary).write(message.e);
            ((DataOutputStream) this.secondary).flush();

            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException exception) {
            // Wrapped as unchecked, since the stream writes only into an in-memory buffer.
            throw new RuntimeException(exception);
        }
    }

    /*** Creates one closed caption track per configured format. */
    public final void createClosedCaptionTracks(r2.TrackOutputProvider output, TrackIdGenerator idGenerator) {
        // Each track takes a fresh id from idGenerator (a() then c()) and type 3. A MIME type
        // other than the two CEA types is passed to ArgumentChecks.c as a failed condition with the message.
        // A format without an id takes idGenerator.b(). The finished track is stored at the same
        // index as its format.
        for (int i = 0; i < ((r2.TrackOutput[]) this.secondary).length; i++) {
            idGenerator.a();
            r2.TrackOutput track = output.b(idGenerator.c(), 3);
            // Formats are read by the same index as the slots, and the constructor sized the array
            // from this list, so the two lengths match.
            m1.TrackFormat format = (m1.TrackFormat) ((List) this.primary).get(i);
            String mimeType = format.n;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            ArgumentChecks.c("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption);
            String id = format.a;
            if (id == null) {
                id = idGenerator.b();
            }
            // Only the id, the MIME type after MimeTypeNormalizer.m, and four fields (e, d, G into
            // F, q into p) are copied; everything else keeps the builder's default.
            m1.TrackFormatBuilder builder = new m1.TrackFormatBuilder();
            builder.a = id;
            builder.m = m1.MimeTypeNormalizer.m(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.F = format.G;
            builder.p = format.q;
            // The track is stored only after c receives its format, so a failure before this point
            // leaves the slot null.
            track.c(new m1.TrackFormat(builder));
            ((r2.TrackOutput[]) this.secondary)[i] = track;
        }
    }

    /**
     * Locks on the output object itself and encodes the text with the charset in WebSocketConnection.m.
     */
    public final void writeStringBytes(String text) {
        cc.WebSocketConnection connection = (cc.WebSocketConnection) this.primary;
        synchronized (connection) {
            connection.e(
                    (byte) 1,
                    text.getBytes(cc.WebSocketConnection.m));
        }
    }

    /**
     * Looks names up in the package saved by the Context constructor.
     */
    public final String getStringResource(String name) {
        String packageName = (String) this.secondary;
        int resid = ((Resources) this.primary).getIdentifier(name, "string", packageName);

        // getIdentifier returns 0 (Resources.ID_NULL) for an unknown name, and that case yields
        // null rather than an exception.
        if (resid == Resources.ID_NULL) {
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

    /**
     * Null settings only log a warning; in both cases the returned task is already complete with
     * null, so continuations do not wait on the store steps.
     */
    @Override
    public final Task then(Object cachedSettings) {
        if ((lb.AppSettings) cachedSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            // With settings present, three steps run on the store, reached through controller.c
            // and then FilteringParser.c: b on the store, then m.t with the Executor from primary,
            // then r.trySetResult(null).
            fb.CrashReportStore.b((fb.CrashReportStore) ((FilteringParser) ((fb.CrashReportController) this.secondary).c).c);
            ((fb.CrashReportStore) ((FilteringParser) ((fb.CrashReportController) this.secondary).c).c).m
                    .t(null, (Executor) this.primary);
            ((fb.CrashReportStore) ((FilteringParser) ((fb.CrashReportController) this.secondary).c).c).r.trySetResult(
                    null);
        }
        return Tasks.forResult(null);
    }

    /**
     * d keeps the values as given, while InsetFrameLayout.a receives each side plus the same side
     * of c; for example, left 10 with c.left 4 gives 14.
     */
    public final void setLayoutBounds(int left, int top, int right, int bottom) {
        ((v.InsetFrameLayout) this.secondary).d.set(left, top, right, bottom);

        v.InsetFrameLayout layout = (v.InsetFrameLayout) this.secondary;

        v.InsetFrameLayout.a(layout,
                left + layout.c.left,
                top + layout.c.top,
                right + layout.c.right,
                bottom + layout.c.bottom);
    }

    /**
     * Both bounds are computed once before the walk and reused for every view.
     */
    public final View findViewInRange(int start, int end, int boundsFlag1, int boundsFlag2) {

        m0_2 callback = (m0_2) this.primary;

        int startBounds;
        // callback.a picks the getters: 0 uses z() and n - A(), and any other value uses B() and o
        // - y().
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

        // Direction follows the arguments: start 5 and end 0 visit 5, 4, 3, 2 and 1; end itself is
        // never visited, and equal start and end visit nothing and return null.
        int step = end > start ? 1 : -1;

        View result = null;

        for (int i = start; i != end; i += step) {

            View view;
            switch (callback.a) {
                case 0:
                    view = ((o0_2) callback.b).u(i);
                    break;
                default:
                    view = ((o0_2) callback.b).u(i);
                    break;
            }

            int viewP1 = callback.f(view);

            int viewP2 = callback.a(view);

            ((l1.ViewBoundFlags) this.secondary).b = startBounds;
            ((l1.ViewBoundFlags) this.secondary).c = endBounds;
            ((l1.ViewBoundFlags) this.secondary).d = viewP1;
            ((l1.ViewBoundFlags) this.secondary).e = viewP2;

            // A zero flag skips its test; a match on boundsFlag1 returns at once.
            if (boundsFlag1 != 0) {

                ((l1.ViewBoundFlags) this.secondary).a = boundsFlag1;

                if (((l1.ViewBoundFlags) this.secondary).a()) {
                    return view;
                }
            }
            // Later matches overwrite result, so the return is the last boundsFlag2 match in walk
            // order, or null if none matched.
            if (boundsFlag2 != 0) {

                ((l1.ViewBoundFlags) this.secondary).a = boundsFlag2;

                if (((l1.ViewBoundFlags) this.secondary).a()) {
                    result = view;
                }
            }
        }

        return result;
    }

    /**
     * Uses the same bounds and view values as findViewInRange, but for a single view tested
     * against the fixed flag value 24579.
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

        ((l1.ViewBoundFlags) this.secondary).b = containerBounds1;
        ((l1.ViewBoundFlags) this.secondary).c = containerBounds2;
        ((l1.ViewBoundFlags) this.secondary).d = viewP1;
        ((l1.ViewBoundFlags) this.secondary).e = viewP2;

        ((l1.ViewBoundFlags) this.secondary).a = 24579;

        return ((l1.ViewBoundFlags) this.secondary).a();
    }

    /**
     * Built on first use from primary through the shared converter, then cached in secondary;
     * requires primary to be non-null.
     */
    public final ServiceWorkerWebSettingsBoundaryInterface getServiceWorkerSettingsBoundary() {
        if ((ServiceWorkerWebSettingsBoundaryInterface) this.secondary == null) {
            j.ConverterHolder converterHolder = o4.SharedConverterHolder.a;
            ServiceWorkerWebSettings settings = (ServiceWorkerWebSettings) this.primary;
            this.secondary = (ServiceWorkerWebSettingsBoundaryInterface) xk.InterfaceProxyFactory.d(
                    ServiceWorkerWebSettingsBoundaryInterface.class,
                    converterHolder.b.convertServiceWorkerSettings(settings));
        }
        return (ServiceWorkerWebSettingsBoundaryInterface) this.secondary;
    }

    /**
     * Reverse of the method above; Proxy.getInvocationHandler throws IllegalArgumentException when
     * secondary is not a proxy instance, and a null secondary fails as well.
     */
    public final ServiceWorkerWebSettings getServiceWorkerSettings() {
        if ((ServiceWorkerWebSettings) this.primary == null) {
            j.ConverterHolder converterHolder = o4.SharedConverterHolder.a;
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(
                    (ServiceWorkerWebSettingsBoundaryInterface) this.secondary);
            this.primary = (ServiceWorkerWebSettings) converterHolder.b
                    .convertServiceWorkerSettings(invocationHandler);
        }
        return (ServiceWorkerWebSettings) this.primary;
    }

    /**
     * Wraps the parser in primary; a null or empty list returns the parsed manifest unchanged,
     * otherwise the result of calling a on it with the list.
     */
    @Override
    public final Object q(Uri uri, r1.DataSpec dataSpec) throws IOException {
        n2.ManifestParser parser = (n2.ManifestParser) this.primary;
        e2.FilterableManifest manifest = (e2.FilterableManifest) parser.q(
                uri,
                dataSpec);

        List filters = (List) this.secondary;
        if (filters != null && !filters.isEmpty()) {
            return (e2.FilterableManifest) manifest.a((List) this.secondary);
        }
        return manifest;
    }

    /**
     * A null bundle is reported as IOException. A false booleanResult throws AuthCallException carrying the
     * bundle's "Error" text, which Bundle.getString returns as null when that key is absent.
     * Success returns null.
     */
    @Override
    public final Object e(IBinder iBinder) throws RemoteException, dd.AuthCallException, IOException {
        BaseBundle serviceBundle = zze.zzb(iBinder)
                .zzd((String) this.primary, (Bundle) this.secondary);

        if (serviceBundle == null) {
            i8.AuthLogger.c.f("Service call returned null.", new Object[0]);
            throw new IOException("Service unavailable.");
        }

        String[] ignored = i8.AuthLogger.a;
        // error is read before the success check but is used only when booleanResult is false or
        // absent, because getBoolean defaults to false.
        String error = serviceBundle.getString("Error");

        if (!serviceBundle.getBoolean("booleanResult")) {
            throw new dd.AuthCallException(error, 1);
        }
        return null;
    }

    /**
     * Period relay code 1.
     */
    @Override
    public final void w(int windowIndex, MediaPeriodId mediaPeriodId) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            PeriodDrmSessionEventRelay onDrmSessionStarted = new PeriodDrmSessionEventRelay(this, mappedIds, 1);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmSessionStarted);
        }
    }

    /**
     * The exception travels in a DrmSessionErrorRelay built with code 5; R is the window form,
     * with code 16.
     */
    @Override
    public final void v(int windowIndex, MediaPeriodId mediaPeriodId, Exception exception) {

        Pair mappedIds = mapMediaPeriodEvent(windowIndex, mediaPeriodId);

        if (mappedIds != null) {
            p1.PeriodHandlerWrapper handler = ((PeriodEventDispatcher) this.secondary).i;
            a1.DrmSessionErrorRelay onDrmError = new a1.DrmSessionErrorRelay(this, mappedIds, exception, 5);
            SystemPeriodHandlerWrapper mediaPeriodEvent = (SystemPeriodHandlerWrapper) handler;
            mediaPeriodEvent.c(onDrmError);
        }
    }

    /**
     * Kind 5 joins both slots with ", ", so "a" and "b" give "a, b"; any other kind uses
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return (String) this.primary + ", " + ((String) this.secondary);

            default:
                return super.toString();
        }
    }
}
