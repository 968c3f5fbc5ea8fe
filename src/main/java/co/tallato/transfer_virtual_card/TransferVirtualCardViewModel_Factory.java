/*
 * Builds a TransferVirtualCardViewModel from two use cases. The factory keeps only providers, and
 * each get() call resolves both of them and constructs a new view model, so a caller needing one
 * shared instance has to keep the result itself.
 */
package co.tallato.transfer_virtual_card;

import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase;
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferVirtualCardViewModel_Factory implements Factory<TransferVirtualCardViewModel> {
  private final Provider<GetAllVirtualCardsUseCase> getAllVirtualCardsUseCaseProvider;

  private final Provider<TransferVirtualCardUseCase> transferVirtualCardUseCaseProvider;

  public TransferVirtualCardViewModel_Factory(
      Provider<GetAllVirtualCardsUseCase> getAllVirtualCardsUseCaseProvider,
      Provider<TransferVirtualCardUseCase> transferVirtualCardUseCaseProvider) {
    this.getAllVirtualCardsUseCaseProvider = getAllVirtualCardsUseCaseProvider;
    this.transferVirtualCardUseCaseProvider = transferVirtualCardUseCaseProvider;
  }

  @Override
  public TransferVirtualCardViewModel get() {
    // Arguments follow the constructor's order, the card-listing use case first and then the
    // transfer use case, and both are fetched from their providers on every call.
    return new TransferVirtualCardViewModel(getAllVirtualCardsUseCaseProvider.get(), transferVirtualCardUseCaseProvider.get());
  }

  public static TransferVirtualCardViewModel_Factory create(
      Provider<GetAllVirtualCardsUseCase> getAllVirtualCardsUseCaseProvider,
      Provider<TransferVirtualCardUseCase> transferVirtualCardUseCaseProvider) {
    return new TransferVirtualCardViewModel_Factory(getAllVirtualCardsUseCaseProvider, transferVirtualCardUseCaseProvider);
  }
}
