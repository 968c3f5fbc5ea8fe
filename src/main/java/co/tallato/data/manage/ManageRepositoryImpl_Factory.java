/*
 * Builds ManageRepositoryImpl for Dagger from three providers: network manager, remote store and
 * local store. Each is resolved only inside get(). create() and the public constructor produce the
 * same factory, and each get() call constructs a new repository. Any singleton behaviour therefore
 * has to come from the graph's scoping around this factory.
 */
package co.tallato.data.manage;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRepositoryImpl_Factory implements Factory<ManageRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ManageRemoteEntityStore> remoteStoreProvider;

  private final Provider<ManageLocalEntityStore> localStoreProvider;

  public ManageRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteStoreProvider,
      Provider<ManageLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ManageRepositoryImpl get() {
    // Providers are resolved in the order network manager, remote store, local store, matching
    // ManageRepositoryImpl's constructor parameters one for one.
    return new ManageRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory each call rather
   * than a cached one.
   */
  public static ManageRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteStoreProvider,
      Provider<ManageLocalEntityStore> localStoreProvider) {
    return new ManageRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
