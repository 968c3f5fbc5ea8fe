/*
 * Provides DiscountLocalEntityStore by taking a DiscountLocalEntityStoreImpl from its provider and
 * passing it through the held LocalEntityStoreModule's providesDiscountLocalEntityStore. The
 * result is checked for null and returned as the interface type. Nothing is cached, so each get()
 * calls both the provider and the module again.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#providesDiscountLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory implements Factory<DiscountLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Supplies the concrete class; only get() calls it, never the constructor.
   */
  private final Provider<DiscountLocalEntityStoreImpl> discountLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<DiscountLocalEntityStoreImpl> discountLocalEntityStoreProvider) {
    this.module = module;
    this.discountLocalEntityStoreProvider = discountLocalEntityStoreProvider;
  }

  @Override
  public DiscountLocalEntityStore get() {
    return proxyProvidesDiscountLocalEntityStore(module, discountLocalEntityStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<DiscountLocalEntityStoreImpl> discountLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory(module, discountLocalEntityStoreProvider);
  }

  public static DiscountLocalEntityStore proxyProvidesDiscountLocalEntityStore(LocalEntityStoreModule instance, DiscountLocalEntityStoreImpl discountLocalEntityStore) {
    // Static entry point with the same null check as get(), for callers that already have a module
    // and an implementation.
    return Preconditions.checkNotNull(instance.providesDiscountLocalEntityStore(discountLocalEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
