/*
 * Supplies a ProductsRemoteEntityStore by giving the ProductsRemoteStoreImpl from its provider to
 * the module method and refusing a null result. The provider's Impl type is named
 * ProductsRemoteStoreImpl, without Entity, unlike the store type it becomes.
 */
package co.tallato.di.modules;

import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#productsRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory implements Factory<ProductsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;
  /**
   * Queried on each get; nothing is cached in this factory.
   */
  private final Provider<ProductsRemoteStoreImpl> productsRemoteStoreProvider;

  public RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ProductsRemoteStoreImpl> productsRemoteStoreProvider) {
    this.module = module;
    this.productsRemoteStoreProvider = productsRemoteStoreProvider;
  }

  @Override
  public ProductsRemoteEntityStore get() {
    // The provider runs before the module method, so a failure in the provider surfaces first.
    return proxyProductsRemoteEntityStore(module, productsRemoteStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ProductsRemoteStoreImpl> productsRemoteStoreProvider) {
    return new RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(module, productsRemoteStoreProvider);
  }

  /**
   * Usable without a factory when an Impl is at hand; a null result throws NullPointerException
   * with the message below.
   */
  public static ProductsRemoteEntityStore proxyProductsRemoteEntityStore(RemoteEntityStoreModule instance, ProductsRemoteStoreImpl productsRemoteStore) {
    return Preconditions.checkNotNull(instance.productsRemoteEntityStore(productsRemoteStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
