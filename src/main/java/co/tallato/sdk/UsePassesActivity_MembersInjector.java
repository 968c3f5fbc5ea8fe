/*
 * Fills UsePassesActivity.userAccountRepository from a Provider held by this injector.
 * injectMembers calls get() on the provider each time it runs. The static helper assigns the field
 * directly, which only works because the field is package-visible.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsePassesActivity_MembersInjector implements MembersInjector<UsePassesActivity> {
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public UsePassesActivity_MembersInjector(
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<UsePassesActivity> create(
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new UsePassesActivity_MembersInjector(userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(UsePassesActivity instance) {
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectUserAccountRepository(UsePassesActivity instance,
      UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
