/*
 * Hands out OrderHistoryRemoteEntityStore by asking its provider for an
 * OrderHistoryRemoteEntityStoreImpl and passing that into the module's
 * providesOrderHistoryRemoteEntityStore. Once built through create or the constructor, the factory
 * repeats that chain on every get(). It rejects a null result with a NullPointerException.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesOrderHistoryRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory implements Factory<OrderHistoryRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Not called until get(). Nothing here checks it for null, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  private final Provider<OrderHistoryRemoteEntityStoreImpl> orderHistoryRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> orderHistoryRemoteEntityStoreProvider) {
    this.module = module;
    this.orderHistoryRemoteEntityStoreProvider = orderHistoryRemoteEntityStoreProvider;
  }

  @Override
  public OrderHistoryRemoteEntityStore get() {
    return proxyProvidesOrderHistoryRemoteEntityStore(module, orderHistoryRemoteEntityStoreProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no checks or caching.
   */
  public static RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> orderHistoryRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(module, orderHistoryRemoteEntityStoreProvider);
  }

  /**
   * Lets other code run the module method with an implementation it already holds, skipping the
   * provider but keeping the null check.
   */
  public static OrderHistoryRemoteEntityStore proxyProvidesOrderHistoryRemoteEntityStore(RemoteEntityStoreModule instance, OrderHistoryRemoteEntityStoreImpl orderHistoryRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesOrderHistoryRemoteEntityStore(orderHistoryRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
