/*
 * Builds ProductsRemoteStoreImpl instances for injection from an Application provider and an
 * OvertureRestApi provider.
 */
package co.tallato.data.product.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRemoteStoreImpl_Factory implements Factory<ProductsRemoteStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public ProductsRemoteStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public ProductsRemoteStoreImpl get() {
    // Each call asks both providers for a value at that moment and makes a new store, passing the
    // arguments in the order the store's constructor declares them.
    return new ProductsRemoteStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static ProductsRemoteStoreImpl_Factory create(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new ProductsRemoteStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /**
   * Builds a store directly from objects the caller already holds, skipping both providers.
   */
  public static ProductsRemoteStoreImpl newProductsRemoteStoreImpl(Application application,
      OvertureRestApi overtureRestApi) {
    return new ProductsRemoteStoreImpl(application, overtureRestApi);
  }
}
