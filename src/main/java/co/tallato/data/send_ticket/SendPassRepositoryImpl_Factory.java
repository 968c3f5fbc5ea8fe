/*
 * Builds SendPassRepositoryImpl objects for Dagger by joining a NetworkManager with the send-pass
 * remote and local entity stores. The constructor only keeps the three providers, and each get
 * resolves them afresh. Whether those dependencies are shared or new is therefore decided by the
 * providers, not here.
 */
package co.tallato.data.send_ticket;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendPassRepositoryImpl_Factory implements Factory<SendPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<SendPassRemoteEntityStore> remoteEntityStoreProvider;
  private final Provider<SendPassLocalEntityStore> localEntityStoreProvider;

  public SendPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<SendPassRemoteEntityStore> remoteEntityStoreProvider, Provider<SendPassLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public SendPassRepositoryImpl get() {
    // Arguments go in the repository constructor's order: network manager, then remote store, then
    // local store. A new repository is built on each call.
    return new SendPassRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static SendPassRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<SendPassRemoteEntityStore> remoteEntityStoreProvider, Provider<SendPassLocalEntityStore> localEntityStoreProvider) {
    return new SendPassRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
