/*
 * Holds the DRM settings carried by a media item's local configuration.
 */
package media;

public final class LocalConfig {
    public final DrmConfig drmConfig;

    public LocalConfig(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
