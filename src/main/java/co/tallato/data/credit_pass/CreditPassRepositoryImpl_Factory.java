/*
 * Builds CreditPassRepositoryImpl for Dagger from providers of the network manager, the remote
 * entity store and the local entity store. The constructor and create only keep the providers. get
 * resolves each provider at call time, left to right, and passes the results to the repository's
 * constructor, so each call builds a new repository.
 */
package co.tallato.data.credit_pass;

import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditPassRepositoryImpl_Factory implements Factory<CreditPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider;
  private final Provider<CreditPassLocalEntityStore> localEntityStoreProvider;

  public CreditPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider, Provider<CreditPassLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public CreditPassRepositoryImpl get() {
    // The arguments must follow the constructor's parameter order: network manager, remote store,
    // local store.
    return new CreditPassRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  /**
   * Nothing is resolved here; only get calls the providers.
   */
  public static CreditPassRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider, Provider<CreditPassLocalEntityStore> localEntityStoreProvider) {
    return new CreditPassRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
