/*
 * Builds TransferPassRepositoryImpl objects for Dagger by joining a NetworkManager with the
 * transfer-pass remote and local entity stores, which live under the ticket_storage package. The
 * constructor and create only hold the providers. Each get resolves them and creates a new
 * repository, leaving any sharing of the stores to the providers.
 */
package co.tallato.data.ticket_storage;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferPassRepositoryImpl_Factory implements Factory<TransferPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<TransferPassRemoteEntityStore> remoteStoreProvider;
  private final Provider<TransferPassLocalEntityStore> localStoreProvider;

  public TransferPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<TransferPassRemoteEntityStore> remoteStoreProvider, Provider<TransferPassLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public TransferPassRepositoryImpl get() {
    // Values are taken left to right and passed as network manager, remote store, local store,
    // which is the repository constructor's order.
    return new TransferPassRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static TransferPassRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<TransferPassRemoteEntityStore> remoteStoreProvider, Provider<TransferPassLocalEntityStore> localStoreProvider) {
    return new TransferPassRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
