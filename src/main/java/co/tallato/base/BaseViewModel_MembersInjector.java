/*
 * Fills three fields of a BaseViewModel: the Application and two CoroutineScope values stored as
 * ioScope and uiScope. Both scopes have the same type, so only their constructor slot tells them
 * apart. Swapping the second and third arguments of create would swap the scopes without any
 * error. injectMembers reads application, then ioScope, then uiScope, each once per call.
 */
package co.tallato.base;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * Order is application, ioScope, uiScope, the same order create and injectMembers use.
   */
  public BaseViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new BaseViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
    injectUiScope(instance, uiScopeProvider.get());
  }

  public static void injectApplication(BaseViewModel instance, Application application) {
    instance.application = application;
  }

  public static void injectIoScope(BaseViewModel instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }

  public static void injectUiScope(BaseViewModel instance, CoroutineScope uiScope) {
    instance.uiScope = uiScope;
  }
}
