/*
 * Sets the three base-view-model fields (Application, IO scope and UI scope) on an existing
 * SignInViewModel, handing each write to BaseViewModel_MembersInjector. It repeats the field step
 * that SignInViewModel_Factory.get() runs after construction and leaves the constructor
 * dependencies untouched.
 */
package co.tallato.authentication.signin;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SignInViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<SignInViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new SignInViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // Each call pulls a fresh value from every provider, so injecting the same view model twice
    // replaces all three fields.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
