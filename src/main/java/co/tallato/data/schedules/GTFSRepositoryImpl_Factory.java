/*
 * Creates GTFSRepositoryImpl objects for injection. It holds providers for the network manager and
 * for the remote and local GTFS stores, and joins them into a repository on request.
 */
package co.tallato.data.schedules;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRepositoryImpl_Factory implements Factory<GTFSRepositoryImpl> {
    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<GTFSRemoteEntityStore> remoteStoreProvider;

    private final Provider<GTFSLocalEntityStore> localStoreProvider;

    public GTFSRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
                                      Provider<GTFSRemoteEntityStore> remoteStoreProvider,
                                      Provider<GTFSLocalEntityStore> localStoreProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public GTFSRepositoryImpl get() {
        // Each call resolves the providers afresh and returns a new repository, with the arguments
        // in the constructor's network manager, remote store, local store order.
        return new GTFSRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
    }

    /**
     * Static factory method equivalent to the public constructor; it stores the three providers
     * without resolving any of them.
     */
    public static GTFSRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
                                                    Provider<GTFSRemoteEntityStore> remoteStoreProvider,
                                                    Provider<GTFSLocalEntityStore> localStoreProvider) {
        return new GTFSRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
    }

}
