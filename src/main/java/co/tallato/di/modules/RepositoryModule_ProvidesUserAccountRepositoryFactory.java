/*
 * Binds UserAccountRepository, which is imported with its implementation from the sdk data
 * package. It passes the UserAccountRepositoryImpl from a Provider to
 * RepositoryModule.providesUserAccountRepository. The instance get() and the static proxy share
 * one module call and one null check. Every get() repeats the provider lookup and the module call,
 * since the factory keeps no result.
 */
package co.tallato.di.modules;

import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesUserAccountRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesUserAccountRepositoryFactory implements Factory<UserAccountRepository> {
  private final RepositoryModule module;
  private final Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider;

  public RepositoryModule_ProvidesUserAccountRepositoryFactory(RepositoryModule module, Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider) {
    this.module = module;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  @Override
  public UserAccountRepository get() {
    // The provider is queried first because its value is the module method's argument. Its scope
    // decides whether repeat calls share an object.
    return proxyProvidesUserAccountRepository(module, userAccountRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesUserAccountRepositoryFactory create(RepositoryModule module, Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider) {
    return new RepositoryModule_ProvidesUserAccountRepositoryFactory(module, userAccountRepositoryProvider);
  }

  public static UserAccountRepository proxyProvidesUserAccountRepository(RepositoryModule instance, UserAccountRepositoryImpl userAccountRepository) {
    // A null from the module method throws NullPointerException with this message, so a null
    // UserAccountRepository never reaches callers.
    return Preconditions.checkNotNull(instance.providesUserAccountRepository(userAccountRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
