/*
 * Builds PassesRepositoryImpl for injection from providers of the network manager, the remote
 * passes store and the local passes store.
 */
package co.tallato.data.passes;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassesRepositoryImpl_Factory implements Factory<PassesRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<PassesRemoteEntityStore> remoteEntityStoreProvider;
  /**
   * Its type is an empty marker interface, so the repository's local side adds no calls.
   */
  private final Provider<PassesLocalEntityStore> localEntityStoreProvider;

  public PassesRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<PassesRemoteEntityStore> remoteEntityStoreProvider, Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public PassesRepositoryImpl get() {
    // Arguments go in constructor order: network manager, remote store, local store. Each provider
    // is read anew, and a new repository is made per call.
    return new PassesRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get.
   */
  public static PassesRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<PassesRemoteEntityStore> remoteEntityStoreProvider, Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    return new PassesRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
