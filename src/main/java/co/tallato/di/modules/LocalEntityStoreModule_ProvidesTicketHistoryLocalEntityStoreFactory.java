/*
 * Builds a TicketHistoryLocalEntityStore by passing a TicketHistoryLocalEntityStoreImpl to
 * LocalEntityStoreModule.providesTicketHistoryLocalEntityStore and checking the result for null.
 * Construction, directly or through create, only records the module and the implementation
 * provider. The get method joins them each time it is called. The static proxy performs the same
 * call on a module and an implementation given by the caller.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory implements Factory<TicketHistoryLocalEntityStore> {
    private final LocalEntityStoreModule module;

    /**
     * Supplies the argument for the module method, and a fresh request goes to it on every get.
     */
    private final Provider<TicketHistoryLocalEntityStoreImpl> ticketHistoryLocalEntityStoreProvider;

    public LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory(LocalEntityStoreModule module,
                                                                               Provider<TicketHistoryLocalEntityStoreImpl> ticketHistoryLocalEntityStoreProvider) {
        this.module = module;
        this.ticketHistoryLocalEntityStoreProvider = ticketHistoryLocalEntityStoreProvider;
    }

    @Override
    public TicketHistoryLocalEntityStore get() {
        // Argument evaluation fetches the implementation before the module method runs. A null
        // return throws NullPointerException with the message below, so callers of get never
        // receive null.
        return Preconditions.checkNotNull(
                module.providesTicketHistoryLocalEntityStore(ticketHistoryLocalEntityStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory create(LocalEntityStoreModule module,
                                                                                             Provider<TicketHistoryLocalEntityStoreImpl> ticketHistoryLocalEntityStoreProvider) {
        return new LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory(module,
                ticketHistoryLocalEntityStoreProvider);
    }

    /**
     * Proxies {@link LocalEntityStoreModule#providesTicketHistoryLocalEntityStore(TicketHistoryLocalEntityStoreImpl)}.
     */
    public static TicketHistoryLocalEntityStore proxyProvidesTicketHistoryLocalEntityStore(LocalEntityStoreModule instance,
                                                                                           TicketHistoryLocalEntityStoreImpl ticketHistoryLocalEntityStore) {
        // Unlike get, this consults no provider, only its two arguments.
        return Preconditions.checkNotNull(
                instance.providesTicketHistoryLocalEntityStore(ticketHistoryLocalEntityStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
