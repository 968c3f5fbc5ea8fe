/*
 * Builds ProductRepositoryImpl instances for Dagger from three providers, one for each constructor
 * argument. get() asks each provider for a value at call time and constructs a new repository on
 * every call, so the factory itself keeps no instance between calls.
 */
package co.tallato.data.product;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProductsRemoteEntityStore> remoteStoreProvider;

  private final Provider<ProductsLocalEntityStore> localStoreProvider;

  public ProductRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteStoreProvider,
      Provider<ProductsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Providers are resolved in constructor order: network manager, then remote store, then local
    // store.
    return new ProductRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with the same three
   * providers.
   */
  public static ProductRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteStoreProvider,
      Provider<ProductsLocalEntityStore> localStoreProvider) {
    return new ProductRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
