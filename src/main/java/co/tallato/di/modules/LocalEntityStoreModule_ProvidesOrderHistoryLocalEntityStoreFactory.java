/*
 * Supplies an OrderHistoryLocalEntityStore by taking an OrderHistoryLocalEntityStoreImpl from its
 * provider and handing it to the module method. Both get and the static proxy pass through one
 * null check, so either path fails the same way.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesOrderHistoryLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory implements Factory<OrderHistoryLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Queried afresh on each get, so whether the same Impl comes back each time depends on how this
   * provider was built.
   */
  private final Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider) {
    this.module = module;
    this.orderHistoryLocalEntityStoreProvider = orderHistoryLocalEntityStoreProvider;
  }

  @Override
  public OrderHistoryLocalEntityStore get() {
    // The provider is asked before the module method runs, so a failure in the provider surfaces
    // first.
    return proxyProvidesOrderHistoryLocalEntityStore(module, orderHistoryLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(module, orderHistoryLocalEntityStoreProvider);
  }

  /**
   * Usable without a factory when an Impl is already at hand; a null from the module method
   * becomes a NullPointerException with the message below.
   */
  public static OrderHistoryLocalEntityStore proxyProvidesOrderHistoryLocalEntityStore(LocalEntityStoreModule instance, OrderHistoryLocalEntityStoreImpl orderHistoryLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesOrderHistoryLocalEntityStore(orderHistoryLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
