/*
 * Provides ProductRepository by passing the provider's ProductRepositoryImpl through the module's
 * productRepository. Construction comes first, via create or the constructor. Each get() then
 * resolves, converts and null-checks again.
 */
package co.tallato.di.modules;

import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.domain.repository.ProductRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#productRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProductRepositoryFactory implements Factory<ProductRepository> {
  private final RepositoryModule module;
  /**
   * Looked up inside get(), so building this factory does not build the implementation.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  public RepositoryModule_ProductRepositoryFactory(RepositoryModule module, Provider<ProductRepositoryImpl> productRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return proxyProductRepository(module, productRepositoryProvider.get());
  }

  /**
   * Just calls the constructor with the same arguments.
   */
  public static RepositoryModule_ProductRepositoryFactory create(RepositoryModule module, Provider<ProductRepositoryImpl> productRepositoryProvider) {
    return new RepositoryModule_ProductRepositoryFactory(module, productRepositoryProvider);
  }

  /**
   * The module's result is returned as is when it is non-null; otherwise NullPointerException with
   * the message below is thrown.
   */
  public static ProductRepository proxyProductRepository(RepositoryModule instance, ProductRepositoryImpl productRepository) {
    return Preconditions.checkNotNull(instance.productRepository(productRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
