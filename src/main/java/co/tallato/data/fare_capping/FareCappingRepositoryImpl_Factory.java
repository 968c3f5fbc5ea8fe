/*
 * Produces FareCappingRepositoryImpl instances for the dependency injection graph. It keeps
 * providers for the network manager and for the remote and local fare capping stores, and resolves
 * all three only when get runs, handing them to a new repository on every call. The static create
 * method is equivalent to calling the constructor.
 */
package co.tallato.data.fare_capping;

import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareCappingRepositoryImpl_Factory implements Factory<FareCappingRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FareCappingRemoteEntityStore> remoteStoreProvider;

  private final Provider<FareCappingLocalEntityStore> localStoreProvider;

  public FareCappingRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<FareCappingRemoteEntityStore> remoteStoreProvider,
      Provider<FareCappingLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public FareCappingRepositoryImpl get() {
    // The network manager comes first, then the remote store, then the local store, matching the
    // repository constructor's parameter order.
    return new FareCappingRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static FareCappingRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareCappingRemoteEntityStore> remoteStoreProvider,
      Provider<FareCappingLocalEntityStore> localStoreProvider) {
    return new FareCappingRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
