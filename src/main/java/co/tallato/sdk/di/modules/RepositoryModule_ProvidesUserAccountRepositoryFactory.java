/*
 * Dagger factory that builds the account repository on demand. get() first takes a
 * UserAccountRepositoryImpl from its provider, then passes it to the module method, which returns
 * the interface type. Nothing is kept between calls, so every get() repeats both steps.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserAccountRepository through the module's providesUserAccountRepository method.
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
    // A null result from the module method makes checkNotNull throw NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providesUserAccountRepository(userAccountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the arguments become the fields that get() uses.
   */
  public static RepositoryModule_ProvidesUserAccountRepositoryFactory create(RepositoryModule module, Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider) {
    return new RepositoryModule_ProvidesUserAccountRepositoryFactory(module, userAccountRepositoryProvider);
  }
}
