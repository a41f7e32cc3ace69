/*
 * Holds a shared default DrmProvider built as an anonymous implementation with an empty body.
 */
package drm;

import provider.DrmProvider;

public final class FrameworkDrm {
    public static final DrmProvider DEFAULT_PROVIDER = new DrmProvider() {
    };
}
