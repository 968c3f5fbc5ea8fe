/*
 * Dagger factory that builds a NewFiltersRepositoryImpl from three providers, one for each
 * constructor dependency. get() reads every provider and constructs a new repository on each call.
 * Whether the dependencies themselves are shared depends on what each provider returns. create()
 * is the static entry point and stores the providers without calling them.
 */
package co.tallato.data.newStoreFilters;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRepositoryImpl_Factory implements Factory<NewFiltersRepositoryImpl> {
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<NewFiltersLocalEntityStore> localEntityStoreProvider;
    private final Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider;

    /**
     * Parameters arrive as network manager, remote store and local store, the same order get()
     * passes them to the repository. The different field order has no effect.
     */
    public NewFiltersRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider, Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.remoteEntityStoreProvider = remoteEntityStoreProvider;
        this.localEntityStoreProvider = localEntityStoreProvider;
    }

    @Override // javax.inject.Provider
    public NewFiltersRepositoryImpl get() {
        // The providers are read only here, so each dependency is resolved when a repository is
        // requested, not when the factory is built.
        return new NewFiltersRepositoryImpl(this.networkManagerProvider.get(), this.remoteEntityStoreProvider.get(), this.localEntityStoreProvider.get());
    }

    public static NewFiltersRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider, Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
        return new NewFiltersRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
    }
}
