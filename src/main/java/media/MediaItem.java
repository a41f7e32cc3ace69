/*
 * Wraps a local configuration, through which the item's DRM settings are reached.
 */
package media;

public final class MediaItem {
    public final LocalConfig localConfig;

    public MediaItem(LocalConfig localConfig) {
        this.localConfig = localConfig;
    }
}
