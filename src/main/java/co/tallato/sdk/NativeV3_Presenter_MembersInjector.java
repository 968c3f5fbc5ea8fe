/*
 * Fills the repository and userAccountRepository fields of a NativeV3.Presenter. injectMembers
 * takes one instance from each Provider and assigns it through the static inject methods, which
 * can also be called on their own with ready values.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeV3_Presenter_MembersInjector
    implements MembersInjector<NativeV3.Presenter> {
  private final Provider<IdentifiersRepository> repositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public NativeV3_Presenter_MembersInjector(Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<NativeV3.Presenter> create(
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new NativeV3_Presenter_MembersInjector(repositoryProvider, userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(NativeV3.Presenter instance) {
    // The identifiers repository is assigned before the user account repository, and each provider
    // is asked once per injection.
    injectRepository(instance, repositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  /**
   * This writes straight to the field, so Presenter.repository must be visible from this package.
   */
  public static void injectRepository(NativeV3.Presenter instance,
      IdentifiersRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserAccountRepository(NativeV3.Presenter instance,
      UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
