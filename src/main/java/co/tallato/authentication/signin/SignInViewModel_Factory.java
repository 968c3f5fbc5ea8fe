/*
 * Builds a SignInViewModel in two stages. First, five domain dependencies (the notifications,
 * verification-email and OAuth-token use cases and the identifiers and user-account repositories)
 * go through the constructor. Then the Application and two CoroutineScopes declared on the base
 * view model are set through BaseViewModel_MembersInjector. The eight providers are kept from
 * construction, and each get() call pulls a value from every one of them and returns a new view
 * model. newSignInViewModel runs only the constructor step, so an instance built that way has none
 * of the three base fields injected.
 */
package co.tallato.authentication.signin;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

  private final Provider<GetOAuthTokenUseCase> oAuthTokenUseCaseProvider;

  private final Provider<IdentifiersRepository> identifiersRepositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The io and ui providers share the CoroutineScope type and are told apart only by their
   * position in the constructor and create arguments; swapping them still compiles and swaps which
   * scope each base field receives.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SignInViewModel_Factory(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<GetOAuthTokenUseCase> oAuthTokenUseCaseProvider,
      Provider<IdentifiersRepository> identifiersRepositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.resendVerificationEmailUseCaseProvider = resendVerificationEmailUseCaseProvider;
    this.oAuthTokenUseCaseProvider = oAuthTokenUseCaseProvider;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public SignInViewModel get() {
    // The view model exists before any base field is set, so code inside the SignInViewModel
    // constructor sees application, ioScope and uiScope not yet injected.
    SignInViewModel instance = newSignInViewModel(getNotificationsUseCaseProvider.get(), resendVerificationEmailUseCaseProvider.get(), oAuthTokenUseCaseProvider.get(), identifiersRepositoryProvider.get(), userAccountRepositoryProvider.get());
    // Base fields follow in the order application, ioScope, uiScope, the same order
    // SignInViewModel_MembersInjector uses.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is queried until get() runs.
   */
  public static SignInViewModel_Factory create(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<GetOAuthTokenUseCase> oAuthTokenUseCaseProvider,
      Provider<IdentifiersRepository> identifiersRepositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SignInViewModel_Factory(getNotificationsUseCaseProvider, resendVerificationEmailUseCaseProvider, oAuthTokenUseCaseProvider, identifiersRepositoryProvider, userAccountRepositoryProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  public static SignInViewModel newSignInViewModel(GetNotificationsUseCase getNotificationsUseCase,
      ResendVerificationEmailUseCase resendVerificationEmailUseCase,
      GetOAuthTokenUseCase oAuthTokenUseCase, IdentifiersRepository identifiersRepository,
      UserAccountRepository userAccountRepository) {
    return new SignInViewModel(getNotificationsUseCase, resendVerificationEmailUseCase, oAuthTokenUseCase, identifiersRepository, userAccountRepository);
  }
}
