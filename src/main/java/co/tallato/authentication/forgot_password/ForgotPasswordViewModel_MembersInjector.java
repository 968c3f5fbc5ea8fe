/*
 * Sets the three base-view-model fields of an existing ForgotPasswordViewModel, namely the
 * Application, the IO scope and the UI scope, by delegating to BaseViewModel_MembersInjector. It
 * does the same field step that ForgotPasswordViewModel_Factory.get performs after construction,
 * for instances not built by that factory.
 */
package co.tallato.authentication.forgot_password;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public ForgotPasswordViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new ForgotPasswordViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * The IO scope is set before the UI scope, each from its own provider. As with the factory,
   * passing the two same-typed providers in the wrong order to create would swap them without any
   * error.
   */
  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
