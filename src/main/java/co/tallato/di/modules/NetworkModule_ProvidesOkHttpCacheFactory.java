/*
 * Supplies an okhttp3.Cache by passing the Application from its provider to the module method and
 * refusing a null result.
 */
package co.tallato.di.modules;

import android.app.Application;
import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for NetworkModule#providesOkHttpCache: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvidesOkHttpCacheFactory implements Factory<okhttp3.Cache> {
  private final NetworkModule module;
  /**
   * Asked afresh on each get; the Application it yields is the module method's only input.
   */
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesOkHttpCacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public okhttp3.Cache get() {
    // Each call runs the module method again, because this factory holds no Cache instance of its
    // own.
    return proxyProvidesOkHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpCacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesOkHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Callable without a factory when an Application is at hand; a null cache throws
   * NullPointerException with the message below.
   */
  public static okhttp3.Cache proxyProvidesOkHttpCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesOkHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
