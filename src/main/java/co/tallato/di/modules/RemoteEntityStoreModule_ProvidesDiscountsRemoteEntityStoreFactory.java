/*
 * Supplies a DiscountRemoteEntityStore by passing the DiscountRemoteEntityStoreImpl from its
 * provider to the module method and rejecting a null result. The module method is spelled with
 * Discounts while the types use Discount, so a search by one spelling misses the other.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesDiscountsRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory implements Factory<DiscountRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Asked on every get; this factory keeps no Impl of its own.
   */
  private final Provider<DiscountRemoteEntityStoreImpl> discountRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<DiscountRemoteEntityStoreImpl> discountRemoteEntityStoreProvider) {
    this.module = module;
    this.discountRemoteEntityStoreProvider = discountRemoteEntityStoreProvider;
  }

  @Override
  public DiscountRemoteEntityStore get() {
    // The provider runs first, then the static proxy, where the null check lives.
    return proxyProvidesDiscountsRemoteEntityStore(module, discountRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<DiscountRemoteEntityStoreImpl> discountRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory(module, discountRemoteEntityStoreProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static DiscountRemoteEntityStore proxyProvidesDiscountsRemoteEntityStore(RemoteEntityStoreModule instance, DiscountRemoteEntityStoreImpl discountRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesDiscountsRemoteEntityStore(discountRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
