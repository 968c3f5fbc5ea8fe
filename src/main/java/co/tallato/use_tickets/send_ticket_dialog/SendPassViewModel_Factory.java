/*
 * Builds a SendPassViewModel by taking a SendPassUseCase from its provider and passing it to the
 * view model's constructor, once per get call.
 */
package co.tallato.use_tickets.send_ticket_dialog;

import co.tallato.domain.interactor.product.send_pass.SendPassUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPassViewModel_Factory implements Factory<SendPassViewModel> {
  private final Provider<SendPassUseCase> sendPassUseCaseProvider;

  public SendPassViewModel_Factory(Provider<SendPassUseCase> sendPassUseCaseProvider) {
    this.sendPassUseCaseProvider = sendPassUseCaseProvider;
  }

  @Override
  public SendPassViewModel get() {
    // The use case is fetched at request time, so each view model gets whatever the provider
    // supplies at that moment.
    return new SendPassViewModel(sendPassUseCaseProvider.get());
  }

  public static SendPassViewModel_Factory create(Provider<SendPassUseCase> sendPassUseCaseProvider) {
    return new SendPassViewModel_Factory(sendPassUseCaseProvider);
  }
}
