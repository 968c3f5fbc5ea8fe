/*
 * Builds SignUpViewModel instances for Dagger. It holds eight providers: five feed the constructor
 * (three authentication use cases, ConfHelper and UserAccountRepository), and three supply the
 * Application and the I/O and UI CoroutineScopes that BaseViewModel_MembersInjector sets
 * afterwards. get() runs both steps, create only stores the providers, and newSignUpViewModel runs
 * just the constructor step.
 */
package co.tallato.authentication.sign_up;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

  private final Provider<RegisterNewUserUseCase> registerNewUserUseCaseProvider;

  private final Provider<GetOAuthTokenUseCase> getOAuthTokenUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  // These three are not constructor arguments; they reach the view model only after construction,
  // through the member setters.
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  // The five constructor providers all have different types, so a mismatch with SignUpViewModel's
  // constructor order shows up as a compile error in get(), not as a silent swap.
  public SignUpViewModel_Factory(
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<RegisterNewUserUseCase> registerNewUserUseCaseProvider,
      Provider<GetOAuthTokenUseCase> getOAuthTokenUseCaseProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.resendVerificationEmailUseCaseProvider = resendVerificationEmailUseCaseProvider;
    this.registerNewUserUseCaseProvider = registerNewUserUseCaseProvider;
    this.getOAuthTokenUseCaseProvider = getOAuthTokenUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every constructor dependency is fetched again on each get() call, so two view models share a
    // use case object only if its provider returns the same one.
    SignUpViewModel instance = new SignUpViewModel(resendVerificationEmailUseCaseProvider.get(), registerNewUserUseCaseProvider.get(), getOAuthTokenUseCaseProvider.get(), confHelperProvider.get(), userAccountRepositoryProvider.get());
    // Member injection follows construction, so the application and scopes are unset while the
    // SignUpViewModel constructor runs; these three calls use the same order as
    // SignUpViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is fetched until get() is called.
  public static SignUpViewModel_Factory create(
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<RegisterNewUserUseCase> registerNewUserUseCaseProvider,
      Provider<GetOAuthTokenUseCase> getOAuthTokenUseCaseProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SignUpViewModel_Factory(resendVerificationEmailUseCaseProvider, registerNewUserUseCaseProvider, getOAuthTokenUseCaseProvider, confHelperProvider, userAccountRepositoryProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  // Gives a view model without the application or scopes; the caller has to add them, for example
  // with SignUpViewModel_MembersInjector, before anything that reads them runs.
  public static SignUpViewModel newSignUpViewModel(
      ResendVerificationEmailUseCase resendVerificationEmailUseCase,
      RegisterNewUserUseCase registerNewUserUseCase, GetOAuthTokenUseCase getOAuthTokenUseCase,
      ConfHelper confHelper, UserAccountRepository userAccountRepository) {
    return new SignUpViewModel(resendVerificationEmailUseCase, registerNewUserUseCase, getOAuthTokenUseCase, confHelper, userAccountRepository);
  }
}
