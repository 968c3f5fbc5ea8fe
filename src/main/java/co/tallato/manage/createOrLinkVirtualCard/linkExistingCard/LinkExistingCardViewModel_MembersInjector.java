/*
 * Sets the base view model members on a LinkExistingCardViewModel built elsewhere. On each
 * injectMembers call it reads one value from each of its three providers and passes it to
 * BaseViewModel_MembersInjector. The use case taken by the constructor is not handled here.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LinkExistingCardViewModel_MembersInjector implements MembersInjector<LinkExistingCardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * The IO and UI scope parameters share a type, so their order is checked only by position.
   */
  public LinkExistingCardViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<LinkExistingCardViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new LinkExistingCardViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Sets the same three members, in the same order, as the factory's get() does after
   * construction.
   */
  @Override
  public void injectMembers(LinkExistingCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
