/*
 * Builds OrderHistoryLocalEntityStoreImpl for dependency injection; each get call returns a new
 * empty store.
 */
package co.tallato.data.purchase_history.local;

import dagger.internal.Factory;

public final class OrderHistoryLocalEntityStoreImpl_Factory implements Factory<OrderHistoryLocalEntityStoreImpl> {
  private static final OrderHistoryLocalEntityStoreImpl_Factory INSTANCE = new OrderHistoryLocalEntityStoreImpl_Factory();

  @Override
  public OrderHistoryLocalEntityStoreImpl get() {
    return new OrderHistoryLocalEntityStoreImpl();
  }

  /**
   * Shared static instance, since this factory has nothing to hold.
   */
  public static OrderHistoryLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
