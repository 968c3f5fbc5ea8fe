/*
 * Builds LinkExistingCardViewModel instances in two stages. get() first calls the constructor with
 * the use case from its provider. It then reads the application, IO-scope and UI-scope providers
 * and writes those values through BaseViewModel_MembersInjector. Each call to get() returns a new
 * view model.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LinkExistingCardViewModel_Factory implements Factory<LinkExistingCardViewModel> {
  private final Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  /**
   * The two CoroutineScope providers share a type. Swapping ioScopeProvider and uiScopeProvider in
   * this or any caller still compiles, but the view model would get each scope in the other's
   * place.
   */
  public LinkExistingCardViewModel_Factory(
      Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.linkExistingCardUseCaseProvider = linkExistingCardUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  /**
   * The base members are set only after the constructor returns. Code run inside the constructor
   * therefore cannot see the application or the scopes supplied here.
   */
  @Override
  public LinkExistingCardViewModel get() {
    LinkExistingCardViewModel instance = newLinkExistingCardViewModel(linkExistingCardUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static LinkExistingCardViewModel_Factory create(
      Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new LinkExistingCardViewModel_Factory(linkExistingCardUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Takes only the use case and does not set the application or scopes. A caller using it directly
   * has to inject those members some other way.
   */
  public static LinkExistingCardViewModel newLinkExistingCardViewModel(
      LinkExistingCardUseCase linkExistingCardUseCase) {
    return new LinkExistingCardViewModel(linkExistingCardUseCase);
  }
}
