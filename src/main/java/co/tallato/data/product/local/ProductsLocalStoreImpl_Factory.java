/*
 * Builds ProductsLocalStoreImpl, which takes no arguments, for dependency injection.
 */
package co.tallato.data.product.local;

import dagger.internal.Factory;

public final class ProductsLocalStoreImpl_Factory implements Factory<ProductsLocalStoreImpl> {
  private static final ProductsLocalStoreImpl_Factory INSTANCE = new ProductsLocalStoreImpl_Factory();

  @Override
  public ProductsLocalStoreImpl get() {
    return new ProductsLocalStoreImpl();
  }

  /**
   * Hands out one static instance; each get still makes a new store.
   */
  public static ProductsLocalStoreImpl_Factory create() {
    return INSTANCE;
  }
}
