/*
 * Creates a TicketHistoryViewModel for Dagger by passing it one TicketHistoryUseCase and one
 * ResendReceiptUseCase, both read from providers when get is called. create is the static entry
 * point that stores the two providers, and no field injection follows construction.
 */
package co.tallato.use_tickets;

import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketHistoryViewModel_Factory implements Factory<TicketHistoryViewModel> {
  private final Provider<TicketHistoryUseCase> orderHistoryUseCaseProvider;

  private final Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider;

  public TicketHistoryViewModel_Factory(Provider<TicketHistoryUseCase> orderHistoryUseCaseProvider,
      Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider) {
    this.orderHistoryUseCaseProvider = orderHistoryUseCaseProvider;
    this.resendReceiptUseCaseProvider = resendReceiptUseCaseProvider;
  }

  @Override
  public TicketHistoryViewModel get() {
    // The first argument comes from orderHistoryUseCaseProvider, which is typed to
    // TicketHistoryUseCase.
    return new TicketHistoryViewModel(orderHistoryUseCaseProvider.get(), resendReceiptUseCaseProvider.get());
  }

  public static TicketHistoryViewModel_Factory create(
      Provider<TicketHistoryUseCase> orderHistoryUseCaseProvider,
      Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider) {
    return new TicketHistoryViewModel_Factory(orderHistoryUseCaseProvider, resendReceiptUseCaseProvider);
  }
}
