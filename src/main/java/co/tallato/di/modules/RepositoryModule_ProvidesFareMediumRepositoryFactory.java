/*
 * Turns a FareMediumRepositoryImpl obtained from a Provider into the FareMediumRepository binding
 * through RepositoryModule.providesFareMediumRepository. Both the instance get() and the static
 * proxy end in the same module call and null check. The factory keeps only the module and the
 * provider, so every get() does the full lookup again.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.domain.repository.FareMediumRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesFareMediumRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesFareMediumRepositoryFactory implements Factory<FareMediumRepository> {
  private final RepositoryModule module;
  private final Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider;

  public RepositoryModule_ProvidesFareMediumRepositoryFactory(RepositoryModule module, Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider) {
    this.module = module;
    this.fareMediumRepositoryProvider = fareMediumRepositoryProvider;
  }

  @Override
  public FareMediumRepository get() {
    // Resolves the implementation first because it is the single argument the module method takes.
    return proxyProvidesFareMediumRepository(module, fareMediumRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesFareMediumRepositoryFactory create(RepositoryModule module, Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider) {
    return new RepositoryModule_ProvidesFareMediumRepositoryFactory(module, fareMediumRepositoryProvider);
  }

  public static FareMediumRepository proxyProvidesFareMediumRepository(RepositoryModule instance, FareMediumRepositoryImpl fareMediumRepository) {
    // Rejects a null result with a NullPointerException and the message below.
    return Preconditions.checkNotNull(instance.providesFareMediumRepository(fareMediumRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
