package co.tallato.sdk;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets two fields on an already created TallatoSDK; they stay null until injectMembers or the
 * static setters run.
 */
public final class TallatoSDK_MembersInjector implements MembersInjector<TallatoSDK> {
  private final Provider<IdentifiersRepository> repositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public TallatoSDK_MembersInjector(Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<TallatoSDK> create(
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new TallatoSDK_MembersInjector(repositoryProvider, userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(TallatoSDK instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so repository must stay non-private within co.tallato.sdk. It
   * holds the IdentifiersRepository, not the user account one.
   */
  public static void injectRepository(TallatoSDK instance, IdentifiersRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserAccountRepository(TallatoSDK instance,
      UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
