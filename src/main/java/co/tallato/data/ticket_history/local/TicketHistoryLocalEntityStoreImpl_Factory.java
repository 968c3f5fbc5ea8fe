/*
 * Builds TicketHistoryLocalEntityStoreImpl objects for Dagger; the store takes no arguments, so
 * create always returns the same stateless factory.
 */
package co.tallato.data.ticket_history.local;

import dagger.internal.Factory;

public final class TicketHistoryLocalEntityStoreImpl_Factory implements Factory<TicketHistoryLocalEntityStoreImpl> {
  private static final TicketHistoryLocalEntityStoreImpl_Factory INSTANCE = new TicketHistoryLocalEntityStoreImpl_Factory();

  @Override
  public TicketHistoryLocalEntityStoreImpl get() {
    // A fresh store each call.
    return new TicketHistoryLocalEntityStoreImpl();
  }

  public static TicketHistoryLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
