/*
 * Produces a ProductsLocalEntityStore from a ProductsLocalStoreImpl. The implementation comes from
 * its provider on each get() and is passed through the held LocalEntityStoreModule, whose non-null
 * return becomes the result.
 */
package co.tallato.di.modules;

import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LocalEntityStoreModule#productsLocalEntityStore: the module method with its arguments taken from providers.
 */
public final class LocalEntityStoreModule_ProductsLocalEntityStoreFactory implements Factory<ProductsLocalEntityStore> {
  private final LocalEntityStoreModule module;
  /**
   * Supplies the concrete ProductsLocalStoreImpl, whose name differs from the interface it is
   * bound to, so search for this exact class name when tracing the implementation.
   */
  private final Provider<ProductsLocalStoreImpl> productsLocalStoreProvider;

  public LocalEntityStoreModule_ProductsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<ProductsLocalStoreImpl> productsLocalStoreProvider) {
    this.module = module;
    this.productsLocalStoreProvider = productsLocalStoreProvider;
  }

  @Override
  public ProductsLocalEntityStore get() {
    return proxyProductsLocalEntityStore(module, productsLocalStoreProvider.get());
  }

  public static LocalEntityStoreModule_ProductsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<ProductsLocalStoreImpl> productsLocalStoreProvider) {
    return new LocalEntityStoreModule_ProductsLocalEntityStoreFactory(module, productsLocalStoreProvider);
  }

  public static ProductsLocalEntityStore proxyProductsLocalEntityStore(LocalEntityStoreModule instance, ProductsLocalStoreImpl productsLocalStore) {
    // Throws NullPointerException with this message if productsLocalEntityStore returns null, so
    // the interface binding never resolves to null.
    return Preconditions.checkNotNull(instance.productsLocalEntityStore(productsLocalStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
