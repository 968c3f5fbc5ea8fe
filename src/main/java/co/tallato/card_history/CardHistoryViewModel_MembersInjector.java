/*
 * Sets the application and coroutine scopes on an existing CardHistoryViewModel, using the same
 * fields the factory fills after construction. Every assignment is delegated to
 * BaseViewModel_MembersInjector, so only base class fields are touched. Each value is fetched from
 * its provider on every injectMembers call.
 */
package co.tallato.card_history;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CardHistoryViewModel_MembersInjector implements MembersInjector<CardHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Same type as ioScopeProvider; the two are distinguished only by parameter position in the
   * constructor and create.
   */
  private final Provider<CoroutineScope> uiScopeProvider;

  public CardHistoryViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<CardHistoryViewModel> create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new CardHistoryViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(CardHistoryViewModel instance) {
    // The order is application, then io scope, then ui scope, the same order the factory uses.
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
  }
}
