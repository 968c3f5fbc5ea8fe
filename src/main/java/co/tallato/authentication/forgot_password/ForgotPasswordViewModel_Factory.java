/*
 * Builds a ForgotPasswordViewModel in two stages. The constructor receives the reset-password use
 * case and the ConfHelper, and then the Application and two CoroutineScope fields inherited from
 * the base view model are set through BaseViewModel_MembersInjector. Callers of get receive a
 * fully injected instance, but code that calls newForgotPasswordViewModel directly gets only the
 * constructor stage.
 */
package co.tallato.authentication.forgot_password;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Both scope providers have the same type, so only their position in the constructor and in
   * create tells them apart. Swapping the arguments would compile but would exchange the IO and UI
   * scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  /**
   * Field injection happens after construction. The constructor therefore cannot use the
   * Application or the scopes, which are still unset while it runs.
   */
  @Override
  public ForgotPasswordViewModel get() {
    ForgotPasswordViewModel instance = newForgotPasswordViewModel(resetPasswordUseCaseProvider.get(), confHelperProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new ForgotPasswordViewModel_Factory(resetPasswordUseCaseProvider, confHelperProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Creates the instance only through its constructor, with the base-view-model fields left unset
   * until the injector calls that follow.
   */
  public static ForgotPasswordViewModel newForgotPasswordViewModel(
      ResetPasswordUseCase resetPasswordUseCase, ConfHelper confHelper) {
    return new ForgotPasswordViewModel(resetPasswordUseCase, confHelper);
  }
}
