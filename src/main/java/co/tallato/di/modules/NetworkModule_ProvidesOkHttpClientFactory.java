/*
 * Supplies an OkHttpClient by handing the Cache from its provider to the module method and
 * rejecting a null result.
 */
package co.tallato.di.modules;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for NetworkModule#providesOkHttpClient: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  /**
   * The Cache it yields is the module method's only input, and it is drawn anew on each get.
   */
  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory keeps nothing between calls, so repeated gets each call the module method.
    return proxyProvidesOkHttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * A null client from the module method raises NullPointerException with the message below.
   */
  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
