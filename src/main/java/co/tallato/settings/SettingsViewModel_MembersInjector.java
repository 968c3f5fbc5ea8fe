/*
 * Injects dependencies into an already constructed SettingsViewModel. This is the counterpart of
 * SettingsViewModel_Factory for instances created elsewhere. injectMembers takes one value from
 * each of six providers, writes three through the BaseViewModel injector and three through the
 * static setters here. The factory calls those same static setters, so both paths set the same
 * fields in the same order.
 */
package co.tallato.settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Has the same type as uiScopeProvider; only argument order keeps the two scopes apart.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  private final Provider<ConfHelper> configHelperProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public SettingsViewModel_MembersInjector(Provider<Application> applicationProvider,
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
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * class.
   */
  public static MembersInjector<SettingsViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider, Provider<ConfHelper> configHelperProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new SettingsViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider, configHelperProvider, userSecurityQuestionCheckerProvider, bmNetworkProvider);
  }

  /**
   * Calling this again on the same instance overwrites every field with new provider results,
   * replacing any scope or helper the view model held before.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  /**
   * Each setter assigns one field without a check, so a null argument leaves that field null on
   * the view model.
   */
  public static void injectConfigHelper(SettingsViewModel instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }

  public static void injectUserSecurityQuestionChecker(SettingsViewModel instance,
      UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }

  /**
   * SettingsViewModel_Factory.get() also calls this as its last injection step.
   */
  public static void injectBmNetwork(SettingsViewModel instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
