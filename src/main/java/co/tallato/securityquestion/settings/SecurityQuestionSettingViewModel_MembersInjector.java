/*
 * Supplies the Application, io CoroutineScope and ui CoroutineScope that
 * SecurityQuestionSettingViewModel inherits, for an existing instance. Each injectMembers call
 * pulls one value from each stored provider and writes it through BaseViewModel_MembersInjector.
 */
package co.tallato.securityquestion.settings;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityQuestionSettingViewModel_MembersInjector implements MembersInjector<SecurityQuestionSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SecurityQuestionSettingViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<SecurityQuestionSettingViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SecurityQuestionSettingViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSettingViewModel instance) {
    // SecurityQuestionSettingViewModel_Factory.get() makes the same three writes in the same
    // order. Running both on one instance would set each member twice, with the later values
    // replacing the earlier ones.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
