/*
 * Fills the three base view model fields, application, IO scope and UI scope, on an
 * InitFareCappingViewModel that already exists. The use case is not set here because the view
 * model takes it through its constructor, which InitFareCappingViewModel_Factory supplies.
 */
package co.tallato.init_fare_capping;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InitFareCappingViewModel_MembersInjector implements MembersInjector<InitFareCappingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public InitFareCappingViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<InitFareCappingViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new InitFareCappingViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(InitFareCappingViewModel instance) {
    // The same three setters run in the same order in InitFareCappingViewModel_Factory.get(), so
    // an instance from either path ends with the same base fields set.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
