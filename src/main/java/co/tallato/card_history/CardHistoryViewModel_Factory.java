/*
 * Creates a CardHistoryViewModel in two stages. The constructor receives the TransactionsUseCase,
 * then the base view model's static injectors set the application and the two coroutine scopes on
 * the new instance. Because those three fields are filled only after construction, the view
 * model's constructor cannot rely on them. Each get repeats the whole sequence and returns a new
 * instance.
 */
package co.tallato.card_history;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.manage.TransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CardHistoryViewModel_Factory implements Factory<CardHistoryViewModel> {
  private final Provider<TransactionsUseCase> transactionsUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider have the same type and are told apart only by position, so
   * swapping the arguments to create would silently swap the scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public CardHistoryViewModel_Factory(Provider<TransactionsUseCase> transactionsUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.transactionsUseCaseProvider = transactionsUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public CardHistoryViewModel get() {
    // The field injections below match CardHistoryViewModel_MembersInjector, so both paths leave
    // the view model in the same state.
    CardHistoryViewModel instance = newCardHistoryViewModel(transactionsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static CardHistoryViewModel_Factory create(
      Provider<TransactionsUseCase> transactionsUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new CardHistoryViewModel_Factory(transactionsUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Static so the constructor call can be made without a factory instance; it takes only the
   * constructor dependency and leaves the injected fields unset.
   */
  public static CardHistoryViewModel newCardHistoryViewModel(
      TransactionsUseCase transactionsUseCase) {
    return new CardHistoryViewModel(transactionsUseCase);
  }
}
