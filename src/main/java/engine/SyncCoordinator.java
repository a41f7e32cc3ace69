/*
 * Holds the remote link through which DatabaseQuery reaches the datastore.
 */
package engine;

public class SyncCoordinator {
    public remote.RemoteLink remoteStore;

    public SyncCoordinator(remote.RemoteLink remoteStore) {
        this.remoteStore = remoteStore;
    }
}
