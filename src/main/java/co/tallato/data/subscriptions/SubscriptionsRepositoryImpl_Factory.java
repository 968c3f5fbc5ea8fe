/*
 * Builds SubscriptionsRepositoryImpl objects for Dagger by combining a NetworkManager with the
 * subscriptions remote and local entity stores. The remote store type comes from the capitalised
 * Remote package. The constructor and create only keep the providers. Each get asks them for
 * values and builds one repository, so whether the dependencies are shared depends on what the
 * providers return.
 */
package co.tallato.data.subscriptions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider;
  private final Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider;

  public SubscriptionsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider, Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    // Provider values are read left to right, matching the repository constructor: network
    // manager, remote store, local store.
    return new SubscriptionsRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static SubscriptionsRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider, Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider) {
    return new SubscriptionsRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
