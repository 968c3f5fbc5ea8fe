/*
 * Produces a PassesRepository from the PassesRepositoryImpl that a Provider returns, using
 * RepositoryModule.providesPassesRepository. The instance get() and the static proxy share one
 * module call and one null check. Each get() repeats the lookup, since the factory keeps only the
 * module and the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.PassesRepositoryImpl;
import co.tallato.domain.repository.PassesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesPassesRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesPassesRepositoryFactory implements Factory<PassesRepository> {
  private final RepositoryModule module;
  private final Provider<PassesRepositoryImpl> passesRepositoryProvider;

  public RepositoryModule_ProvidesPassesRepositoryFactory(RepositoryModule module, Provider<PassesRepositoryImpl> passesRepositoryProvider) {
    this.module = module;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  @Override
  public PassesRepository get() {
    // The scope of the PassesRepositoryImpl binding decides whether repeat calls see the same
    // object.
    return proxyProvidesPassesRepository(module, passesRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesPassesRepositoryFactory create(RepositoryModule module, Provider<PassesRepositoryImpl> passesRepositoryProvider) {
    return new RepositoryModule_ProvidesPassesRepositoryFactory(module, passesRepositoryProvider);
  }

  public static PassesRepository proxyProvidesPassesRepository(RepositoryModule instance, PassesRepositoryImpl passesRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesPassesRepository(passesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
