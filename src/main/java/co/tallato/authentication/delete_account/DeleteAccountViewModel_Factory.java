/*
 * Builds a DeleteAccountViewModel by constructor injection from three providers: the
 * delete-account use case, the get-payment-methods use case and the ConfHelper. Each get call
 * resolves all three afresh and passes them positionally.
 */
package co.tallato.authentication.delete_account;

import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public DeleteAccountViewModel_Factory(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Here the order is use cases first and ConfHelper last, unlike
    // ChangePasswordViewModel_Factory, where ConfHelper comes first. The order must match the
    // DeleteAccountViewModel constructor, not the order of the fields.
    return new DeleteAccountViewModel(deleteAccountUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), confHelperProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new DeleteAccountViewModel_Factory(deleteAccountUseCaseProvider, getPaymentMethodsUseCaseProvider, confHelperProvider);
  }
}
