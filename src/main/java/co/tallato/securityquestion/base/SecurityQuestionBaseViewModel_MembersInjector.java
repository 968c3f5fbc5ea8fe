/*
 * Completes a SecurityQuestionBaseViewModel after construction by supplying the Application and
 * two CoroutineScope values declared in its base view model. The constructor stores three
 * providers, and injectMembers pulls one value from each. Each value is routed through the static
 * setters of BaseViewModel_MembersInjector, so the field writes live in one place.
 */
package co.tallato.securityquestion.base;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityQuestionBaseViewModel_MembersInjector implements MembersInjector<SecurityQuestionBaseViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Two providers share the type CoroutineScope, so only the slot each provider fills tells the io
   * scope from the ui scope. Swapping the constructor arguments would swap the scopes without any
   * compile error.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SecurityQuestionBaseViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<SecurityQuestionBaseViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SecurityQuestionBaseViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionBaseViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
