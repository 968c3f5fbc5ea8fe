/*
 * Creates OrderHistoryRepositoryImpl objects for injection. It holds providers for the network
 * manager and for the remote and local order history stores, and resolves them only when an
 * instance is requested.
 */
package co.tallato.data.purchase_history;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRepositoryImpl_Factory implements Factory<OrderHistoryRepositoryImpl> {
    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider;

    private final Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider;

    public OrderHistoryRepositoryImpl_Factory(
            Provider<NetworkManager> networkManagerProvider,
            Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
            Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.remoteEntityStoreProvider = remoteEntityStoreProvider;
        this.localEntityStoreProvider = localEntityStoreProvider;
    }

    @Override
    public OrderHistoryRepositoryImpl get() {
        // Resolves all three providers on every call and passes them in network, remote, local
        // order to match the repository constructor. Nothing is cached here, so whether a
        // repository is reused depends on how the providers and this factory are bound.
        return new OrderHistoryRepositoryImpl(
                networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers, so no dependency is resolved until
     * get runs.
     */
    public static OrderHistoryRepositoryImpl_Factory create(
            Provider<NetworkManager> networkManagerProvider,
            Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
            Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
        return new OrderHistoryRepositoryImpl_Factory(
                networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
    }

}
