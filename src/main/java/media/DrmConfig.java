/*
 * Holds one immutable set of DRM playback settings and gives it value equality, so two configs
 * built from the same scheme, license address, flags, headers, track types and key-set bytes
 * compare equal and hash alike. The keySetId array is compared and hashed by content through
 * Arrays, not by identity.
 */
package media;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;
    public final boolean forceDefaultLicenseUri;
    public final HeaderMap requestHeaders;
    public final boolean multiSession;
    public final boolean playClearWithoutKeys;
    public final List<Integer> sessionTrackTypes;
    public final byte[] keySetId;

    public DrmConfig(UUID scheme, Uri licenseUri, boolean forceDefaultLicenseUri, HeaderMap requestHeaders, boolean multiSession, boolean playClearWithoutKeys, List<Integer> sessionTrackTypes, byte[] keySetId) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
        this.forceDefaultLicenseUri = forceDefaultLicenseUri;
        this.requestHeaders = requestHeaders;
        this.multiSession = multiSession;
        this.playClearWithoutKeys = playClearWithoutKeys;
        this.sessionTrackTypes = sessionTrackTypes;
        this.keySetId = keySetId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DrmConfig)) {
            return false;
        }
        DrmConfig c = (DrmConfig) o;
        // scheme, requestHeaders and sessionTrackTypes are dereferenced directly, so a null in any
        // of them on this side throws here. licenseUri may be null on either side, and two null
        // keySetId arrays count as equal.
        return scheme.equals(c.scheme) && Objects.equals(licenseUri, c.licenseUri) && forceDefaultLicenseUri == c.forceDefaultLicenseUri && requestHeaders.equals(c.requestHeaders) && multiSession == c.multiSession && playClearWithoutKeys == c.playClearWithoutKeys && sessionTrackTypes.equals(c.sessionTrackTypes) && Arrays.equals(keySetId, c.keySetId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode covers keySetId by content, matching Arrays.equals, so equal configs get
        // equal hashes; multiplying by 31 mixes it with the other fields.
        return Objects.hash(scheme, licenseUri, forceDefaultLicenseUri, requestHeaders, multiSession, playClearWithoutKeys, sessionTrackTypes) * 31 + Arrays.hashCode(keySetId);
    }
}
