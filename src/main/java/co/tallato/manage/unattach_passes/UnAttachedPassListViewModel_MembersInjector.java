/*
 * Sets the base view model's application and its IO and UI coroutine scopes on an
 * UnAttachedPassListViewModel that already exists, for example one made by the factory's
 * newUnAttachedPassListViewModel, which leaves them unset. The use case passed to the constructor
 * is outside its reach.
 */
package co.tallato.manage.unattach_passes;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UnAttachedPassListViewModel_MembersInjector implements MembersInjector<UnAttachedPassListViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Same type as uiScopeProvider; mixing up the argument order would compile and silently swap the
   * scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public UnAttachedPassListViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<UnAttachedPassListViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new UnAttachedPassListViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(UnAttachedPassListViewModel instance) {
    // Queries each provider once per call, matching the factory's order.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
