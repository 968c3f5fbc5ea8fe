/*
 * Dagger factory that builds the repository on demand. get() pulls an IdentifiersRepositoryImpl
 * from its provider, hands it to the module method and rejects a null result. The factory holds no
 * instance of its own, so each get() asks the provider again and calls the module method again.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IdentifiersRepository through the module's providesIdentifiersRepository method.
 */
public final class RepositoryModule_ProvidesIdentifiersRepositoryFactory implements Factory<IdentifiersRepository> {
  private final RepositoryModule module;

  private final Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider;

  public RepositoryModule_ProvidesIdentifiersRepositoryFactory(RepositoryModule module, Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    this.module = module;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  @Override
  public IdentifiersRepository get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null.
    return Preconditions.checkNotNull(module.providesIdentifiersRepository(identifiersRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, wiring the module to the provider of the implementation.
   */
  public static RepositoryModule_ProvidesIdentifiersRepositoryFactory create(RepositoryModule module, Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    return new RepositoryModule_ProvidesIdentifiersRepositoryFactory(module, identifiersRepositoryProvider);
  }
}
