/*
 * Builds NativeAppSupportRepositoryImpl for Dagger from a network manager, a remote store and a
 * local store. The remote store's provider is held in cloudStoreProvider. Nothing is resolved
 * until get(), and every get() call builds a fresh repository over whatever instances the three
 * providers return. Callers reach the factory through create() or the constructor.
 */
package co.tallato.data.native_app_support;

import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAppSupportRepositoryImpl_Factory implements Factory<NativeAppSupportRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Despite its name, this field provides the NativeAppSupportRemoteEntityStore binding and is
   * passed as the repository's second constructor argument.
   */
  private final Provider<NativeAppSupportRemoteEntityStore> cloudStoreProvider;

  private final Provider<NativeAppSupportLocalEntityStore> localStoreProvider;

  public NativeAppSupportRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<NativeAppSupportRemoteEntityStore> cloudStoreProvider,
      Provider<NativeAppSupportLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.cloudStoreProvider = cloudStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NativeAppSupportRepositoryImpl get() {
    // The order is network manager, remote (cloud) store, then local store. Swapping the two
    // stores would not compile because their types differ.
    return new NativeAppSupportRepositoryImpl(networkManagerProvider.get(), cloudStoreProvider.get(), localStoreProvider.get());
  }

  public static NativeAppSupportRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NativeAppSupportRemoteEntityStore> cloudStoreProvider,
      Provider<NativeAppSupportLocalEntityStore> localStoreProvider) {
    return new NativeAppSupportRepositoryImpl_Factory(networkManagerProvider, cloudStoreProvider, localStoreProvider);
  }
}
