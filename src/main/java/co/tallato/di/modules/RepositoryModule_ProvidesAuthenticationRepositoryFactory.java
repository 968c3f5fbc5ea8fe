/*
 * Supplies AuthenticationRepository by feeding the AuthenticationRepositoryImpl from its provider
 * into the module's providesAuthenticationRepository. Both collaborators are fixed when the
 * factory is built. Every get() runs the provider, the module method and the non-null check in
 * that order, and keeps no result.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.domain.repository.AuthenticationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesAuthenticationRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;
  /**
   * Consulted on every get(). Whether the same implementation comes back each time is up to the
   * provider.
   */
  private final Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider;

  public RepositoryModule_ProvidesAuthenticationRepositoryFactory(RepositoryModule module, Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Two get() calls make two provider calls and two module calls. A single shared repository can
   * only come from outside this class.
   */
  @Override
  public AuthenticationRepository get() {
    return proxyProvidesAuthenticationRepository(module, authenticationRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesAuthenticationRepositoryFactory create(RepositoryModule module, Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    return new RepositoryModule_ProvidesAuthenticationRepositoryFactory(module, authenticationRepositoryProvider);
  }

  public static AuthenticationRepository proxyProvidesAuthenticationRepository(RepositoryModule instance, AuthenticationRepositoryImpl authenticationRepository) {
    return Preconditions.checkNotNull(instance.providesAuthenticationRepository(authenticationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
