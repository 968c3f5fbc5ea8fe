/*
 * Creates SecurityQuestionSignUpViewModel objects for Dagger. get() builds one from the
 * GetAllSecurityQuestionUseCase and ConfHelper providers, then sets the Application and the io and
 * ui CoroutineScope members inherited from the base view model. The static create wraps the
 * constructor, and newSecurityQuestionSignUpViewModel performs only the constructor step.
 */
package co.tallato.securityquestion.signup;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityQuestionSignUpViewModel_Factory implements Factory<SecurityQuestionSignUpViewModel> {
  private final Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider share one type, so the constructor and create rely on
   * argument position to keep the scopes apart.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SecurityQuestionSignUpViewModel_Factory(
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.getAllSecurityQuestionUseCaseProvider = getAllSecurityQuestionUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public SecurityQuestionSignUpViewModel get() {
    // Only two providers reach the constructor, and the other three are applied afterwards, so the
    // Application and scope members are unset during construction.
    SecurityQuestionSignUpViewModel instance = new SecurityQuestionSignUpViewModel(getAllSecurityQuestionUseCaseProvider.get(), confHelperProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static SecurityQuestionSignUpViewModel_Factory create(
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new SecurityQuestionSignUpViewModel_Factory(getAllSecurityQuestionUseCaseProvider, confHelperProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Unlike get(), this returns an object with no Application or scopes set; a caller that needs
   * them must apply the members injector itself.
   */
  public static SecurityQuestionSignUpViewModel newSecurityQuestionSignUpViewModel(
      GetAllSecurityQuestionUseCase getAllSecurityQuestionUseCase, ConfHelper confHelper) {
    return new SecurityQuestionSignUpViewModel(getAllSecurityQuestionUseCase, confHelper);
  }
}
