/*
 * Builds AuthenticationRepositoryImpl for Dagger from three providers: the network manager, the
 * remote store and the local store. The constructor and create only keep the providers. get
 * resolves them at call time and hands them to the repository's constructor, so each call to get
 * builds a new repository.
 */
package co.tallato.data.authentication;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<AuthenticationRemoteEntityStore> remoteStoreProvider;
  private final Provider<AuthenticationLocalEntityStore> localStoreProvider;

  public AuthenticationRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<AuthenticationRemoteEntityStore> remoteStoreProvider, Provider<AuthenticationLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // The arguments are resolved left to right and must follow the constructor's order: network
    // manager, remote store, local store.
    return new AuthenticationRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * This is the same as calling the constructor, and no provider is called here.
   */
  public static AuthenticationRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<AuthenticationRemoteEntityStore> remoteStoreProvider, Provider<AuthenticationLocalEntityStore> localStoreProvider) {
    return new AuthenticationRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
