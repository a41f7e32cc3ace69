/*
 * Bundles the providers and factories a client needs as public fields; closing it closes only the
 * event store supplied by eventStoreProvider.
 */
package app.net;

import backends.RegistryFactory;

import factory.InstanceFactory;

import inject.Provider;

import store.EventStore;
import store.SqliteEventStore;

import java.io.Closeable;

public final class ClientResources implements Closeable {

    public Provider executorProvider;

    public InstanceFactory contextFactory;

    public Provider backendProvider;

    public RegistryFactory registryFactory;

    public Provider eventStoreProvider;

    public Provider runtimeProvider;

    /**
     * The provider's object is cast to SqliteEventStore, so any other store type makes close throw
     * ClassCastException.
     */
    public final void closeEventStore() {
        ((SqliteEventStore) (EventStore) this.eventStoreProvider.get()).close();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        closeEventStore();
    }
}
