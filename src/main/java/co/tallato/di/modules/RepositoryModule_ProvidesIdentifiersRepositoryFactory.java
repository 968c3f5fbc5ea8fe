/*
 * Binds IdentifiersRepository, which is imported together with its implementation from the sdk
 * data package. It does this by feeding the IdentifiersRepositoryImpl from a Provider into
 * RepositoryModule.providesIdentifiersRepository. The instance get() and the static proxy share
 * the module call and the null check. Every get() repeats both steps, since no result is kept.
 */
package co.tallato.di.modules;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesIdentifiersRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesIdentifiersRepositoryFactory implements Factory<IdentifiersRepository> {
  private final RepositoryModule module;
  /**
   * Queried once per get() call. The factory never stores what it returns.
   */
  private final Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider;

  public RepositoryModule_ProvidesIdentifiersRepositoryFactory(RepositoryModule module, Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    this.module = module;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  @Override
  public IdentifiersRepository get() {
    return proxyProvidesIdentifiersRepository(module, identifiersRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesIdentifiersRepositoryFactory create(RepositoryModule module, Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    return new RepositoryModule_ProvidesIdentifiersRepositoryFactory(module, identifiersRepositoryProvider);
  }

  public static IdentifiersRepository proxyProvidesIdentifiersRepository(RepositoryModule instance, IdentifiersRepositoryImpl identifiersRepository) {
    // A null from the module method surfaces as a NullPointerException with the message below, so
    // a null IdentifiersRepository never reaches callers.
    return Preconditions.checkNotNull(instance.providesIdentifiersRepository(identifiersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
