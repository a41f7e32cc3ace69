/*
 * Holder is one class reused for unrelated roles: the tag and the constructor decide what its five
 * untyped Object slots hold, and each method casts them to the types its role needs. Shown roles
 * include required-property builders for crash entries and stack frames, a DRM session cache,
 * per-target document change tracking, a keyed cache of reCAPTCHA token tasks, a Task continuation
 * that accumulates list results, a SQLite result callback and Flutter mutator records. No method
 * checks tag, so calling one on an instance built for another role can fail at a cast or on a null
 * slot.
 */
package app.net;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import actions.ActionContinuation;

import checks.ErrorMapper;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import common.Util;

import core.App;

import crash.ExceptionEntry;
import crash.ExceptionRecord;
import crash.StackFrame;

import datasource.DataSourceFactory;
import datasource.HttpSourceFactory;
import datasource.LoadErrorPolicy;

import debug.Assert;

import drm.DrmManager;
import drm.FrameworkDrm;
import drm.SessionManager;

import http.HttpDrmCallback;

import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorsStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import media.DrmConfig;
import media.MediaItem;

import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;

import mutators.MutatorType;

import node.Node;

import path.Path;

import provider.DrmProvider;

import query.TargetData;

import recaptcha.TokenContinuation;

import remote.SyncTargets;
import remote.TargetMetadataSource;
import remote.TargetState;

import sqlite.Operation;
import sqlite.ResultCallback;

import text.Strings;

import tree.PathNode;
import tree.PathTree;
import tree.TreeVisitor;

import util.Ints;

import view.ChangeType;

public final class Holder implements TreeVisitor, Continuation, ResultCallback {
    // Selects which of the roles below this instance plays.
    public int tag;
    public Object type;
    public Object reason;
    public Object frames;
    public Object detail;
    public Object overflow;

    /**
     * Tag 15 keeps the operation in overflow; the error and success callbacks later fill type,
     * frames, detail and reason.
     */
    public Holder(Operation operation) {
        this.tag = 15;
        this.overflow = operation;
    }

    /**
     * Only tags 2 and 4 do extra work here; any other tag leaves every slot null.
     */
    public Holder(int tag) {
        this.tag = tag;
        if (tag != 2) {
            if (tag != 4) {
                return;
            }
            this.type = null;
            this.reason = null;
            this.frames = null;
            this.detail = null;
            this.overflow = null;
            return;
        }
        // Tag 2 needs a lock object here because acquireSession synchronizes on reason; with
        // reason null that block would throw NullPointerException.
        this.reason = new Object();
    }

    public final ExceptionEntry buildError() {
        // Names of missing required properties are appended, each with a leading space, while
        // reason and detail may stay null; with type and overflow null the message reads "Missing
        // required properties: type overflowCount".
        String str = (String) this.type == null ? " type" : "";
        if (((List) this.frames) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.overflow) == null) {
            str = Strings.concat(str, " overflowCount");
        }
        if (str.isEmpty()) {
            return new ExceptionEntry((String) this.type, (String) this.reason, (List) this.frames, (ExceptionRecord) this.detail, (Integer) this.overflow);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    public final StackFrame buildFrame() {
        // Same check for a stack frame: pc in reason, symbol in type, offset in detail and
        // importance in overflow are required, while frames may be null.
        String str = (Long) this.reason == null ? " pc" : "";
        if (((String) this.type) == null) {
            str = str.concat(" symbol");
        }
        if (((Long) this.detail) == null) {
            str = Strings.concat(str, " offset");
        }
        if (((Integer) this.overflow) == null) {
            str = Strings.concat(str, " importance");
        }
        if (str.isEmpty()) {
            return new StackFrame((Long) this.reason, (String) this.type, (String) this.frames, (Long) this.detail, (Integer) this.overflow);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Builds a SessionManager from a DrmConfig, sending license requests through an
     * HttpDrmCallback that carries the config's license URI, force-default flag and request
     * headers, and applying its scheme, multi-session and clear-playback flags, track types and
     * key set id.
     */
    public final SessionManager createSession(DrmConfig drmConfig) {
        DataSourceFactory dataSourceFactory = (DataSourceFactory) this.overflow;
        // Falls back to a new HTTP source factory whose user agent comes from type when overflow
        // holds no factory.
        if (dataSourceFactory == null) {
            HttpSourceFactory httpSourceFactory = new HttpSourceFactory();
            httpSourceFactory.userAgent = (String) this.type;
            dataSourceFactory = httpSourceFactory;
        }
        Uri uri = drmConfig.licenseUri;
        HttpDrmCallback callback = new HttpDrmCallback(uri == null ? null : uri.toString(), drmConfig.forceDefaultLicenseUri, dataSourceFactory);
        Iterator iterator = drmConfig.requestHeaders.entrySet().unmodifiableIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            callback.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        HashMap keyRequestParameters = new HashMap();
        DrmProvider drmProvider = FrameworkDrm.DEFAULT_PROVIDER;
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(0);
        UUID scheme = drmConfig.scheme;
        // The scheme must be non-null; Objects.requireNonNull throws otherwise.
        Objects.requireNonNull(scheme);
        boolean multiSession = drmConfig.multiSession;
        boolean playClearWithoutKeys = drmConfig.playClearWithoutKeys;
        int[] trackTypes = Ints.toArray(drmConfig.sessionTrackTypes);
        // Every session track type must be 2 or 1; any other value fails checkArgument before the
        // manager is built.
        for (int trackType : trackTypes) {
            boolean supported = true;
            if (trackType != 2 && trackType != 1) {
                supported = false;
            }
            ErrorMapper.checkArgument(supported);
        }
        SessionManager sessionManager = new SessionManager(scheme, drmProvider, callback, keyRequestParameters, multiSession, trackTypes.clone(), playClearWithoutKeys, loadErrorPolicy, 300000L);
        byte[] keySetId = drmConfig.keySetId;
        // keySetId is copied so later changes to the config's array do not reach the manager; null
        // stays null.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // checkState requires a manager with no open sessions before mode and keySetId are
        // assigned.
        ErrorMapper.checkState(sessionManager.sessions.isEmpty());
        sessionManager.mode = 0;
        sessionManager.keySetId = keySetIdCopy;
        return sessionManager;
    }

    /**
     * Lazily creates a TargetState in the type map, so later updates always have a state to write
     * into; target ids are boxed as Integer keys.
     */
    public final TargetState getOrCreateTargetState(int targetId) {
        TargetState targetState = (TargetState) ((Map) this.type).get(targetId);
        if (targetState != null) {
            return targetState;
        }
        TargetState newState = new TargetState();
        ((Map) this.type).put(targetId, newState);
        return newState;
    }

    @Override // sqlite.ResultCallback
    public final void error(String message, HashMap details) {
        this.type = "sqlite_error";
        this.frames = message;
        this.detail = details;
    }

    @Override // tree.TreeVisitor
    public final Object visit(Path path, Object value, Object accumulator) {
        if (((PathTree) this.reason).findValue(path) == null) {
            ((List) this.type).add(new PathNode(((Path) this.frames).child(path), ((Node) this.detail).getChild(path)));
            return null;
        }
        return null;
    }

    /**
     * Returns DrmManager.NONE when the item has no DRM config or Util.sdkInt is below 18;
     * otherwise returns the session built for the most recent config, rebuilding it only when the
     * config differs by Util.areEqual.
     */
    public final DrmManager acquireSession(MediaItem mediaItem) {
        // getClass throws NullPointerException when the item has no local configuration.
        mediaItem.localConfig.getClass();
        DrmConfig drmConfig = mediaItem.localConfig.drmConfig;
        if (drmConfig == null || Util.sdkInt < 18) {
            return DrmManager.NONE;
        }
        DrmManager drmManager;
        // Holding the lock makes the compare and replace of the cached config and session atomic;
        // two calls with equal configs build one session and both return it.
        synchronized (this.reason) {
            if (!Util.areEqual(drmConfig, (DrmConfig) this.frames)) {
                this.frames = drmConfig;
                this.detail = createSession(drmConfig);
            }
            drmManager = (DrmManager) this.detail;
            drmManager.getClass();
        }
        return drmManager;
    }

    public final boolean hasTarget(int targetId) {
        return getTarget(targetId) != null;
    }

    public final TargetData getTarget(int targetId) {
        TargetState targetState = (TargetState) ((Map) this.type).get(targetId);
        // A target counts as present only when it has no state or zero outstanding responses and
        // the source's targets map holds its id; while responses are outstanding this returns
        // null, so hasTarget is false and updateTarget skips it.
        return (targetState == null || targetState.outstandingResponses == 0) ? (TargetData) ((SyncTargets) (TargetMetadataSource) this.reason).targets.get(Integer.valueOf(targetId)) : null;
    }

    /**
     * Records one document change for a known target: a document already in the target's remote
     * keys is marked REMOVED, otherwise any pending change for it is dropped, and both cases set
     * hasPendingChanges.
     */
    public final void updateTarget(int targetId, DocumentKey documentKey, MutableDocument document) {
        if (!hasTarget(targetId)) {
            return;
        }
        TargetState targetState = getOrCreateTargetState(targetId);
        if (containsDocument(targetId, documentKey)) {
            ChangeType changeType = ChangeType.REMOVED;
            targetState.hasPendingChanges = true;
            targetState.documentChanges.put(documentKey, changeType);
        } else {
            targetState.hasPendingChanges = true;
            targetState.documentChanges.remove(documentKey);
        }
        // Also indexes the target under the document key in detail, creating the set on first use,
        // so a repeated call adds the id only once.
        Set set = (Set) ((Map) this.detail).get(documentKey);
        if (set == null) {
            set = new HashSet();
            ((Map) this.detail).put(documentKey, set);
        }
        set.add(Integer.valueOf(targetId));
        // A null document, as resetTarget passes, records the change without storing anything in
        // frames.
        if (document != null) {
            ((Map) this.frames).put(documentKey, document);
        }
    }

    public final void resetTarget(int targetId) {
        // Asserts that the target already has a state with zero outstanding responses, then
        // replaces that state with an empty one.
        Assert.check("Should only reset active targets", (((Map) this.type).get(targetId) == null || ((TargetState) ((Map) this.type).get(Integer.valueOf(targetId))).outstandingResponses != 0) ? false : true);
        ((Map) this.type).put(targetId, new TargetState());
        // Each remote key of the target is replayed through updateTarget with no document.
        Iterator it = ((SyncTargets) (TargetMetadataSource) this.reason).localStore.getRemoteKeys(targetId).iterator();
        while (it.hasNext()) {
            updateTarget(targetId, (DocumentKey) it.next(), null);
        }
    }

    public final boolean containsDocument(int targetId, DocumentKey documentKey) {
        return ((SyncTargets) (TargetMetadataSource) this.reason).localStore.getRemoteKeys(targetId).keys.contains(documentKey);
    }

    public final Task getToken(String key, Boolean forceRefresh) {
        // When zzah.zzc(key) is true the key becomes "*", so all such keys share one cache slot.
        if (zzah.zzc(key)) {
            key = "*";
        }
        // forceRefresh must be non-null, since unboxing a null Boolean throws
        // NullPointerException; when it is false a task already in the reason map is returned
        // without a new request.
        Task task = !forceRefresh.booleanValue() ? (Task) ((Map) this.reason).get(key) : null;
        if (task != null) {
            return task;
        }
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.detail;
        // Otherwise a new token task is started from the auth slot's e and k members and continued
        // with a TokenContinuation bound to this Holder and the normalized key.
        return firebaseAuth.e.zza(firebaseAuth.k, "RECAPTCHA_ENTERPRISE").continueWithTask(new TokenContinuation(this, key));
    }

    public final Task getTokenWithAction(String key, Boolean forceRefresh, RecaptchaAction recaptchaAction) {
        Task task;
        if (zzah.zzc(key)) {
            key = "*";
        }
        // The cached task is read even when forcing, but it is used only when forceRefresh is
        // false; a cache miss falls back to getToken.
        Task cachedTask = (Task) ((Map) this.reason).get(key);
        if (forceRefresh.booleanValue()) {
            task = getToken(key, forceRefresh);
        } else {
            task = cachedTask;
            if (cachedTask == null) {
                task = getToken(key, forceRefresh);
            }
        }
        // Whichever task is chosen is chained with an ActionContinuation for the given action.
        return task.continueWithTask(new ActionContinuation(recaptchaAction));
    }

    @Override // sqlite.ResultCallback
    public final void success(Object result) {
        this.reason = result;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            com.google.firebase.storage.i_2 result = (com.google.firebase.storage.i_2) task.getResult();
            ((List) this.reason).addAll(result.a);
            ((List) this.type).addAll(result.b);
            String nextPageToken = result.c;
            // While the result's c value is non-null, overflow's d is called with it and this same
            // Holder is chained again on the frames executor, so results accumulate across rounds;
            // each round returns an already completed null task.
            if (nextPageToken != null) {
                ((com.google.firebase.storage.o_2) this.overflow).d(null, nextPageToken).continueWithTask((Executor) this.frames, this);
                return Tasks.forResult(null);
            }
            ((TaskCompletionSource) this.detail).setResult(new com.google.firebase.storage.i_2((List) this.reason, (List) this.type, null));
            return Tasks.forResult(null);
        }
        ((TaskCompletionSource) this.detail).setException(task.getException());
        return Tasks.forResult(null);
    }

    @Override
    public final String toString() {
        // Only tag 11 has custom text, reading reason, type, frames, detail and overflow as
        // snapshot version, target changes, target mismatches, document updates and resolved limbo
        // documents.
        switch (this.tag) {
            case 11:
                return "RemoteEvent{snapshotVersion=" + ((SnapshotVersion) this.reason) + ", targetChanges=" + ((Map) this.type) + ", targetMismatches=" + ((Map) this.frames) + ", documentUpdates=" + ((Map) this.detail) + ", resolvedLimboDocuments=" + ((Set) this.overflow) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Tag 16 constructors record one Flutter mutator on the stack held in overflow, with its
     * MutatorType in detail; a transform keeps its matrix in reason.
     */
    public Holder(FlutterMutatorsStack stack, Matrix matrix) {
        this.tag = 16;
        this.overflow = stack;
        this.detail = MutatorType.TRANSFORM;
        this.reason = matrix;
    }

    /**
     * A rectangular clip keeps its Rect in type.
     */
    public Holder(FlutterMutatorsStack stack, Rect rect) {
        this.tag = 16;
        this.overflow = stack;
        this.detail = MutatorType.CLIP_RECT;
        this.type = rect;
    }

    /**
     * A rounded clip keeps its Rect in type and its radii array in frames.
     */
    public Holder(FlutterMutatorsStack stack, Rect rect, float[] radii) {
        this.tag = 16;
        this.overflow = stack;
        this.detail = MutatorType.CLIP_RRECT;
        this.type = rect;
        this.frames = radii;
    }

    /**
     * General constructors fill every slot directly; this one takes overflow first, while the next
     * one takes reason first.
     */
    public Holder(Object overflow, Iterable reason, ArrayList type, Object frames, Object detail, int tag) {
        this.tag = tag;
        this.overflow = overflow;
        this.reason = reason;
        this.type = type;
        this.frames = frames;
        this.detail = detail;
    }

    public Holder(Object reason, Object type, Object frames, Object detail, Object overflow, int tag) {
        this.tag = tag;
        this.reason = reason;
        this.type = type;
        this.frames = frames;
        this.detail = detail;
        this.overflow = overflow;
    }

    public Holder(App app, FirebaseAuth auth) {
        this(app, auth, new com.google.android.gms.common.api.internal.b_2(7));
    }

    /**
     * Tag 5 starts reason as an empty map from key to token Task, which getToken and
     * getTokenWithAction read.
     */
    public Holder(App app, FirebaseAuth auth, com.google.android.gms.common.api.internal.b_2 limiter) {
        this.tag = 5;
        this.reason = new HashMap<>();
        this.frames = app;
        this.detail = auth;
        this.overflow = limiter;
    }

    /**
     * Tag 12 uses type for target id to TargetState, frames for document key to document, and
     * detail for document key to a set of target ids; reason is the source that getTarget and
     * containsDocument cast to SyncTargets.
     */
    public Holder(TargetMetadataSource source) {
        this.tag = 12;
        this.type = new HashMap<>();
        this.frames = new HashMap<>();
        this.detail = new HashMap<>();
        this.overflow = new HashMap<>();
        this.reason = source;
    }
}
