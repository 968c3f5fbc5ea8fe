/*
 * Builds FareMediumRepositoryImpl instances for Dagger. It pulls a NetworkManager, a remote fare
 * medium store and a local fare medium store from three providers and passes them to the
 * repository constructor in that order. The static create method builds the factory from those
 * same three providers.
 */
package co.tallato.data.fare_medium;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRepositoryImpl_Factory implements Factory<FareMediumRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FareMediumRemoteEntityStore> remoteStoreProvider;

  private final Provider<FareMediumLocalEntityStore> localStoreProvider;

  public FareMediumRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteStoreProvider,
      Provider<FareMediumLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Asks every provider again on each call and returns a new repository, so whether its
   * collaborators are shared depends on how those providers are scoped.
   */
  @Override
  public FareMediumRepositoryImpl get() {
    return new FareMediumRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static FareMediumRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteStoreProvider,
      Provider<FareMediumLocalEntityStore> localStoreProvider) {
    return new FareMediumRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
