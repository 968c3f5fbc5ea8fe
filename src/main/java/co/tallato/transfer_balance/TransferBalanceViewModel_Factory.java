/*
 * Produces TransferBalanceViewModel instances for Dagger from three use-case providers held in
 * fields. Each get() queries all three providers and passes the results to the view model
 * constructor in one step, with no members injection afterwards. Any caching or sharing of the use
 * cases therefore depends on how those providers are bound, not on this factory.
 */
package co.tallato.transfer_balance;

import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferBalanceViewModel_Factory implements Factory<TransferBalanceViewModel> {
  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetAutoLoadConfigUseCase> getAutoLoadConfigUseCaseProvider;

  private final Provider<TransferBalanceUseCase> transferBalanceUseCaseProvider;

  public TransferBalanceViewModel_Factory(Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetAutoLoadConfigUseCase> getAutoLoadConfigUseCaseProvider,
      Provider<TransferBalanceUseCase> transferBalanceUseCaseProvider) {
    this.getFareMediaProvider = getFareMediaProvider;
    this.getAutoLoadConfigUseCaseProvider = getAutoLoadConfigUseCaseProvider;
    this.transferBalanceUseCaseProvider = transferBalanceUseCaseProvider;
  }

  @Override
  public TransferBalanceViewModel get() {
    // Arguments follow the constructor's order: GetFareMedia, then GetAutoLoadConfigUseCase, then
    // TransferBalanceUseCase. The three types differ, so a wrong order fails to compile.
    return new TransferBalanceViewModel(getFareMediaProvider.get(), getAutoLoadConfigUseCaseProvider.get(), transferBalanceUseCaseProvider.get());
  }

  public static TransferBalanceViewModel_Factory create(
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetAutoLoadConfigUseCase> getAutoLoadConfigUseCaseProvider,
      Provider<TransferBalanceUseCase> transferBalanceUseCaseProvider) {
    return new TransferBalanceViewModel_Factory(getFareMediaProvider, getAutoLoadConfigUseCaseProvider, transferBalanceUseCaseProvider);
  }
}
