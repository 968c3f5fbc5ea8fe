/*
 * Sets the Application and the I/O and UI CoroutineScopes on an existing SignUpViewModel through
 * BaseViewModel_MembersInjector, reading each provider on every injectMembers call. It covers only
 * the members the factory sets after construction, so pairing it with newSignUpViewModel gives the
 * same setup as SignUpViewModel_Factory.get().
 */
package co.tallato.authentication.sign_up;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SignUpViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<SignUpViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new SignUpViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
