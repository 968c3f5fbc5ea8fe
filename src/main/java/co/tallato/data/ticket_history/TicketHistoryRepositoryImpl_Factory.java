/*
 * Builds TicketHistoryRepositoryImpl objects for Dagger by pairing a NetworkManager with the
 * ticket-history remote and local entity stores. Nothing is resolved when the factory is built;
 * create and the constructor just keep the three providers. Each get then resolves them and
 * constructs a separate repository, so any sharing of the dependencies comes from the providers
 * themselves.
 */
package co.tallato.data.ticket_history;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketHistoryRepositoryImpl_Factory implements Factory<TicketHistoryRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<TicketHistoryRemoteEntityStore> remoteEntityStoreProvider;
  private final Provider<TicketHistoryLocalEntityStore> localEntityStoreProvider;

  public TicketHistoryRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider, Provider<TicketHistoryRemoteEntityStore> remoteEntityStoreProvider, Provider<TicketHistoryLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public TicketHistoryRepositoryImpl get() {
    // The three values are fetched left to right and passed in the repository constructor's order:
    // network manager, remote store, local store.
    return new TicketHistoryRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static TicketHistoryRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider, Provider<TicketHistoryRemoteEntityStore> remoteEntityStoreProvider, Provider<TicketHistoryLocalEntityStore> localEntityStoreProvider) {
    return new TicketHistoryRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
