/*
 * Builds UserPhotoRepositoryImpl objects for Dagger by combining a NetworkManager with the
 * user-photo remote and local entity stores. The factory keeps the three providers and resolves
 * them only inside get. Every call therefore yields a new repository whose dependencies are
 * whatever the providers return at that moment.
 */
package co.tallato.data.userphoto;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPhotoRepositoryImpl_Factory implements Factory<UserPhotoRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<UserPhotoRemoteEntityStore> remoteStoreProvider;
  private final Provider<UserPhotoLocalEntityStore> localStoreProvider;

  public UserPhotoRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<UserPhotoRemoteEntityStore> remoteStoreProvider, Provider<UserPhotoLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public UserPhotoRepositoryImpl get() {
    // Argument order follows the repository constructor: network manager, remote store, local
    // store, each fetched left to right.
    return new UserPhotoRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static UserPhotoRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<UserPhotoRemoteEntityStore> remoteStoreProvider, Provider<UserPhotoLocalEntityStore> localStoreProvider) {
    return new UserPhotoRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
