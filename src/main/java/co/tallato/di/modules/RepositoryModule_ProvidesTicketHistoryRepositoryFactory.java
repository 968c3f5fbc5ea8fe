/*
 * Supplies a TicketHistoryRepository by passing the TicketHistoryRepositoryImpl from its Provider
 * into RepositoryModule.providesTicketHistoryRepository. The instance get() and the static proxy
 * end in the same module call and null check, so the check cannot be bypassed by either path. The
 * factory keeps only the module and the provider, and every get() repeats the full lookup.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl;
import co.tallato.domain.repository.TicketHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesTicketHistoryRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesTicketHistoryRepositoryFactory implements Factory<TicketHistoryRepository> {
  private final RepositoryModule module;
  private final Provider<TicketHistoryRepositoryImpl> ticketHistoryRepositoryProvider;

  public RepositoryModule_ProvidesTicketHistoryRepositoryFactory(RepositoryModule module, Provider<TicketHistoryRepositoryImpl> ticketHistoryRepositoryProvider) {
    this.module = module;
    this.ticketHistoryRepositoryProvider = ticketHistoryRepositoryProvider;
  }

  @Override
  public TicketHistoryRepository get() {
    // The implementation is resolved first because the module method takes it as its only
    // argument.
    return proxyProvidesTicketHistoryRepository(module, ticketHistoryRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesTicketHistoryRepositoryFactory create(RepositoryModule module, Provider<TicketHistoryRepositoryImpl> ticketHistoryRepositoryProvider) {
    return new RepositoryModule_ProvidesTicketHistoryRepositoryFactory(module, ticketHistoryRepositoryProvider);
  }

  public static TicketHistoryRepository proxyProvidesTicketHistoryRepository(RepositoryModule instance, TicketHistoryRepositoryImpl ticketHistoryRepository) {
    // A null result becomes a NullPointerException carrying this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.providesTicketHistoryRepository(ticketHistoryRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
