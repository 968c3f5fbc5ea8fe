/*
 * Creates SecurityQuestionSettingViewModel instances for Dagger in two stages. First it calls the
 * constructor with three security-question use cases and ConfHelper, then it injects the
 * Application and the io and ui CoroutineScopes inherited from the base view model. The
 * constructor stores seven providers, which are read only in get(). The static create mirrors the
 * constructor, and newSecurityQuestionSettingViewModel builds the object from given values but
 * skips the member step.
 */
package co.tallato.securityquestion.settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityQuestionSettingViewModel_Factory implements Factory<SecurityQuestionSettingViewModel> {
  private final Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider;

  private final Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider;

  private final Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same type, so only argument position keeps them
   * apart in the constructor and in create.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SecurityQuestionSettingViewModel_Factory(
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.userSecurityQuestionUseCaseProvider = userSecurityQuestionUseCaseProvider;
    this.getAllSecurityQuestionUseCaseProvider = getAllSecurityQuestionUseCaseProvider;
    this.updateSecurityQuestionUseCaseProvider = updateSecurityQuestionUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public SecurityQuestionSettingViewModel get() {
    // Java evaluates the arguments left to right, so the use-case providers are queried before
    // confHelperProvider, following the constructor's parameter order.
    SecurityQuestionSettingViewModel instance = new SecurityQuestionSettingViewModel(userSecurityQuestionUseCaseProvider.get(), getAllSecurityQuestionUseCaseProvider.get(), updateSecurityQuestionUseCaseProvider.get(), confHelperProvider.get());
    // The member setters run after construction, so the base fields are unset while the view
    // model's constructor runs. This sequence matches
    // SecurityQuestionSettingViewModel_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static SecurityQuestionSettingViewModel_Factory create(
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new SecurityQuestionSettingViewModel_Factory(userSecurityQuestionUseCaseProvider, getAllSecurityQuestionUseCaseProvider, updateSecurityQuestionUseCaseProvider, confHelperProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Callers of this helper get an object whose Application and scope members stay unset unless
   * they inject them afterwards, for example through the members injector.
   */
  public static SecurityQuestionSettingViewModel newSecurityQuestionSettingViewModel(
      UserSecurityQuestionUseCase userSecurityQuestionUseCase,
      GetAllSecurityQuestionUseCase getAllSecurityQuestionUseCase,
      UpdateSecurityQuestionUseCase updateSecurityQuestionUseCase, ConfHelper confHelper) {
    return new SecurityQuestionSettingViewModel(userSecurityQuestionUseCase, getAllSecurityQuestionUseCase, updateSecurityQuestionUseCase, confHelper);
  }
}
