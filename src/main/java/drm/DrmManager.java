package drm;

public interface DrmManager {
    // The manager used when an item has no DRM.
    DrmManager NONE = new DrmManager() {
    };
}
