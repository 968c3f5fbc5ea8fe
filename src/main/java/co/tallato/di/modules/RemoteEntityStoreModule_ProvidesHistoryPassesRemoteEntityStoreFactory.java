/*
 * Supplies a TicketHistoryRemoteEntityStore by passing the TicketHistoryRemoteEntityStoreImpl from
 * its provider to the module method and rejecting a null result. The factory, field and module
 * method say HistoryPasses while both types say TicketHistory, so a search by one name misses the
 * other.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesHistoryPassesRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory implements Factory<TicketHistoryRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Yields a TicketHistoryRemoteEntityStoreImpl and is asked afresh on every get.
   */
  private final Provider<TicketHistoryRemoteEntityStoreImpl> historyPassesRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<TicketHistoryRemoteEntityStoreImpl> historyPassesRemoteEntityStoreProvider) {
    this.module = module;
    this.historyPassesRemoteEntityStoreProvider = historyPassesRemoteEntityStoreProvider;
  }

  @Override
  public TicketHistoryRemoteEntityStore get() {
    // The Impl is fetched before the module method runs, and nothing is kept between calls.
    return proxyProvidesHistoryPassesRemoteEntityStore(module, historyPassesRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<TicketHistoryRemoteEntityStoreImpl> historyPassesRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory(module, historyPassesRemoteEntityStoreProvider);
  }

  /**
   * Usable without a factory when an Impl is at hand; a null result throws NullPointerException
   * with the message below.
   */
  public static TicketHistoryRemoteEntityStore proxyProvidesHistoryPassesRemoteEntityStore(RemoteEntityStoreModule instance, TicketHistoryRemoteEntityStoreImpl historyPassesRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesHistoryPassesRemoteEntityStore(historyPassesRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
