/*
 * Creates TicketStorageViewModel instances in two stages. get() first calls the constructor with
 * the transfer-pass use case, network client and analytics adapter. It then fills the application
 * and the two coroutine scopes through the base view model's injector, using the same three
 * setters the matching members injector uses. Because those three fields are set only after
 * construction returns, code run from the view model's constructor or initializers sees them
 * unset.
 */
package co.tallato.ticket_storage;

import android.app.Application;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TicketStorageViewModel_Factory implements Factory<TicketStorageViewModel> {
  private final Provider<TransferPassUseCase> transferPassUseCaseProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ioScopeProvider and uiScopeProvider share the type Provider<CoroutineScope>, so only the
   * parameter position tells them apart; swapping them in the constructor or in create would still
   * compile.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public TicketStorageViewModel_Factory(Provider<TransferPassUseCase> transferPassUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.transferPassUseCaseProvider = transferPassUseCaseProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public TicketStorageViewModel get() {
    // Construction goes through newTicketStorageViewModel, so a change to the constructor's
    // parameters needs matching edits there and in this call.
    TicketStorageViewModel instance = newTicketStorageViewModel(transferPassUseCaseProvider.get(), bmNetworkProvider.get(), analyticsPlatformAdapterProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static TicketStorageViewModel_Factory create(
      Provider<TransferPassUseCase> transferPassUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new TicketStorageViewModel_Factory(transferPassUseCaseProvider, bmNetworkProvider, analyticsPlatformAdapterProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Public and static so the constructor call can be made from already-resolved dependencies,
   * without a factory instance or providers.
   */
  public static TicketStorageViewModel newTicketStorageViewModel(
      TransferPassUseCase transferPassUseCase, BMNetwork bmNetwork,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    return new TicketStorageViewModel(transferPassUseCase, bmNetwork, analyticsPlatformAdapter);
  }
}
