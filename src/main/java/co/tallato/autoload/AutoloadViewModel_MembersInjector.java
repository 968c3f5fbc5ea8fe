/*
 * Sets the three base view model members (application, I/O scope and UI scope) on an
 * AutoloadViewModel constructed elsewhere. Each injectMembers call asks each provider once and
 * hands the values to the base view model's static injectors, in the same order the factory uses
 * after construction.
 */
package co.tallato.autoload;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AutoloadViewModel_MembersInjector implements MembersInjector<AutoloadViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public AutoloadViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<AutoloadViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new AutoloadViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Constructor dependencies are untouched here; only the three base members are assigned, so
   * repeated calls replace them.
   */
  @Override
  public void injectMembers(AutoloadViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
