/*
 * Stores the settings of a DRM session manager exactly as passed at construction, together with a
 * session list and a mode and key set id that can still change. The constructor only copies
 * references and does no other work.
 */
package drm;

import datasource.LoadErrorPolicy;

import http.HttpDrmCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import provider.DrmProvider;

public class SessionManager implements DrmManager {
    public final UUID scheme;
    public final DrmProvider provider;
    public final HttpDrmCallback callback;
    /**
     * The map is stored, not copied, so later changes the caller makes to it show up here.
     */
    public final HashMap keyRequestParameters;
    public final boolean multiSession;
    /**
     * The array is stored by reference, so a caller that changes it later changes what this
     * manager sees.
     */
    public final int[] trackTypes;
    public final boolean playClearWithoutKeys;
    public final LoadErrorPolicy loadErrorPolicy;
    public final long keepAliveMs;
    /**
     * Created empty for each instance; the field is final, but the list's contents can change.
     */
    public final List sessions = new ArrayList();
    /**
     * mode starts at 0 and keySetId at null; these two are the only fields that are not final.
     */
    public int mode;
    public byte[] keySetId;

    public SessionManager(UUID scheme, DrmProvider provider, HttpDrmCallback callback, HashMap keyRequestParameters, boolean multiSession, int[] trackTypes, boolean playClearWithoutKeys, LoadErrorPolicy loadErrorPolicy, long keepAliveMs) {
        this.scheme = scheme;
        this.provider = provider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.trackTypes = trackTypes;
        this.playClearWithoutKeys = playClearWithoutKeys;
        this.loadErrorPolicy = loadErrorPolicy;
        this.keepAliveMs = keepAliveMs;
    }
}
