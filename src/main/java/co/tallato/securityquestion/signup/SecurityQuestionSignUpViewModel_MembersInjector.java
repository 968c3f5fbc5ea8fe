/*
 * Sets the Application and the io and ui CoroutineScope members that
 * SecurityQuestionSignUpViewModel inherits. Each injectMembers call pulls one value from each
 * stored provider and passes it to the matching BaseViewModel_MembersInjector setter.
 */
package co.tallato.securityquestion.signup;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityQuestionSignUpViewModel_MembersInjector implements MembersInjector<SecurityQuestionSignUpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SecurityQuestionSignUpViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<SecurityQuestionSignUpViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SecurityQuestionSignUpViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSignUpViewModel instance) {
    // These writes repeat those at the end of SecurityQuestionSignUpViewModel_Factory.get(), which
    // does not call this class. A change to the base members must therefore be made in both places
    // to keep the two paths alike.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
