/*
 * Creates ResendReceiptRepositoryImpl objects for injection. It keeps providers for the network
 * manager, the remote receipt store and the local receipt store, and combines them only when get
 * is called.
 */
package co.tallato.data.resend_receipt;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendReceiptRepositoryImpl_Factory implements Factory<ResendReceiptRepositoryImpl> {
    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider;

    private final Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider;

    /**
     * Holds the providers exactly as given; each one is dereferenced only inside get.
     */
    public ResendReceiptRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
                                               Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider,
                                               Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.remoteEntityStoreProvider = remoteEntityStoreProvider;
        this.localEntityStoreProvider = localEntityStoreProvider;
    }

    @Override
    public ResendReceiptRepositoryImpl get() {
        // Resolves the three dependencies in the order network manager, remote store, local store
        // to match the repository constructor. A new repository is built per call, so two calls
        // yield two distinct objects.
        return new ResendReceiptRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(),
                localEntityStoreProvider.get());
    }

    /**
     * Static shortcut that has the same effect as calling the constructor with the same three
     * providers.
     */
    public static ResendReceiptRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
                                                             Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider,
                                                             Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider) {
        return new ResendReceiptRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider,
                localEntityStoreProvider);
    }

}
