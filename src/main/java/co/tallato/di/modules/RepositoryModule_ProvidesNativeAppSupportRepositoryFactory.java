/*
 * Creates the NativeAppSupportRepository binding by passing the NativeAppSupportRepositoryImpl
 * from a Provider into RepositoryModule.providesNativeAppSupportRepository and null-checking the
 * result. get() reaches the module only through the static proxy, so code that calls the proxy
 * directly gets the same check. The factory holds just the module and the provider and caches no
 * result.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl;
import co.tallato.domain.repository.NativeAppSupportRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesNativeAppSupportRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesNativeAppSupportRepositoryFactory implements Factory<NativeAppSupportRepository> {
  private final RepositoryModule module;
  private final Provider<NativeAppSupportRepositoryImpl> nativeAppSupportRepositoryProvider;

  /**
   * Stores both arguments as given, without checks. A null provider only fails later, when get()
   * dereferences it.
   */
  public RepositoryModule_ProvidesNativeAppSupportRepositoryFactory(RepositoryModule module, Provider<NativeAppSupportRepositoryImpl> nativeAppSupportRepositoryProvider) {
    this.module = module;
    this.nativeAppSupportRepositoryProvider = nativeAppSupportRepositoryProvider;
  }

  @Override
  public NativeAppSupportRepository get() {
    return proxyProvidesNativeAppSupportRepository(module, nativeAppSupportRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesNativeAppSupportRepositoryFactory create(RepositoryModule module, Provider<NativeAppSupportRepositoryImpl> nativeAppSupportRepositoryProvider) {
    return new RepositoryModule_ProvidesNativeAppSupportRepositoryFactory(module, nativeAppSupportRepositoryProvider);
  }

  public static NativeAppSupportRepository proxyProvidesNativeAppSupportRepository(RepositoryModule instance, NativeAppSupportRepositoryImpl nativeAppSupportRepository) {
    // Throws NullPointerException with the message below when the module method returns null.
    return Preconditions.checkNotNull(instance.providesNativeAppSupportRepository(nativeAppSupportRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
