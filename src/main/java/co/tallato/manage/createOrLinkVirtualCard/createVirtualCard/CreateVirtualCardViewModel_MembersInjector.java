/*
 * Sets only the three fields inherited from the base view model, the Application and the io and ui
 * coroutine scopes, on an existing CreateVirtualCardViewModel, passing each to a BaseViewModel
 * setter. The use cases are not touched here because the view model receives them through its
 * constructor, as the factory in this package shows.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CreateVirtualCardViewModel_MembersInjector implements MembersInjector<CreateVirtualCardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * The two CoroutineScope providers share a type, so only their position keeps the io scope and
   * the ui scope apart.
   */
  public CreateVirtualCardViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<CreateVirtualCardViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new CreateVirtualCardViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(CreateVirtualCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
