/*
 * Builds SettingsViewModel instances. get() creates a view model with the no-argument constructor,
 * then fills three base fields (application, IO scope, UI scope) through the BaseViewModel
 * injector and three settings fields through SettingsViewModel_MembersInjector. The six providers
 * are fixed at construction and queried once each per get() call, so every call returns a new view
 * model holding whatever the providers return at that moment.
 */
package co.tallato.settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same CoroutineScope type and are told apart only
   * by position. The IO scope must be the second argument and the UI scope the third, both here
   * and in create.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> configHelperProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
    this.configHelperProvider = configHelperProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  /**
   * Fields are injected after construction, so any code run by the view model's constructor sees
   * all six fields still unset.
   */
  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newSettingsViewModel();
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    SettingsViewModel_MembersInjector.injectConfigHelper(instance, configHelperProvider.get());
    SettingsViewModel_MembersInjector.injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
    SettingsViewModel_MembersInjector.injectBmNetwork(instance, bmNetworkProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider,
      Provider<ConfHelper> configHelperProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new SettingsViewModel_Factory(applicationProvider, ioScopeProvider, uiScopeProvider, configHelperProvider, userSecurityQuestionCheckerProvider, bmNetworkProvider);
  }

  /**
   * Kept apart from get() so a caller can obtain a bare view model with none of its fields
   * injected.
   */
  public static SettingsViewModel newSettingsViewModel() {
    return new SettingsViewModel();
  }
}
