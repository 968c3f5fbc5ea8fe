/*
 * Builds a FareCappingRepository from a FareCappingRepositoryImpl held behind a Provider, using
 * RepositoryModule.providesFareCappingRepository. get() delegates to the static proxy, so the
 * module call and its null check live in one place. Nothing is stored between calls, so each get()
 * repeats the lookup and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.domain.repository.FareCappingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesFareCappingRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesFareCappingRepositoryFactory implements Factory<FareCappingRepository> {
  private final RepositoryModule module;
  /**
   * Holds the Provider of FareCappingRepositoryImpl, which get() reads on every call. The scope of
   * that binding decides whether repeated calls see the same object.
   */
  private final Provider<FareCappingRepositoryImpl> fareMediumRepositoryProvider;

  public RepositoryModule_ProvidesFareCappingRepositoryFactory(RepositoryModule module, Provider<FareCappingRepositoryImpl> fareMediumRepositoryProvider) {
    this.module = module;
    this.fareMediumRepositoryProvider = fareMediumRepositoryProvider;
  }

  @Override
  public FareCappingRepository get() {
    return proxyProvidesFareCappingRepository(module, fareMediumRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesFareCappingRepositoryFactory create(RepositoryModule module, Provider<FareCappingRepositoryImpl> fareMediumRepositoryProvider) {
    return new RepositoryModule_ProvidesFareCappingRepositoryFactory(module, fareMediumRepositoryProvider);
  }

  public static FareCappingRepository proxyProvidesFareCappingRepository(RepositoryModule instance, FareCappingRepositoryImpl fareMediumRepository) {
    // A null from the module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesFareCappingRepository(fareMediumRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
