/*
 * Builds DiscountRepositoryImpl for the dependency injection graph from three providers: a network
 * manager, the remote discount store and the local discount store. The providers are kept as given
 * and resolved only inside get, so each get constructs a new repository from whatever the
 * providers return then. The static create method wraps the same constructor.
 */
package co.tallato.data.discount;

import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRepositoryImpl_Factory implements Factory<DiscountRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DiscountRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<DiscountLocalEntityStore> localEntityStoreProvider;

  public DiscountRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<DiscountRemoteEntityStore> remoteEntityStoreProvider,
      Provider<DiscountLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public DiscountRepositoryImpl get() {
    // The order network manager, remote store, then local store must match the repository
    // constructor's parameters.
    return new DiscountRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static DiscountRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<DiscountRemoteEntityStore> remoteEntityStoreProvider,
      Provider<DiscountLocalEntityStore> localEntityStoreProvider) {
    return new DiscountRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
