/*
 * Holds a network-enabled flag and a datastore, both changeable after construction.
 */
package remote;

public class RemoteLink {
    public boolean networkEnabled;
    public RemoteDatastore datastore;

    public RemoteLink(boolean networkEnabled, RemoteDatastore datastore) {
        this.networkEnabled = networkEnabled;
        this.datastore = datastore;
    }
}
