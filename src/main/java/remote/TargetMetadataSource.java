/*
 * Declares an empty interface that SyncTargets implements.
 */
package remote;

public interface TargetMetadataSource {
}
