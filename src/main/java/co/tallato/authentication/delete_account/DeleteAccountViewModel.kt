/*
 * ViewModel that exposes two use cases as LiveData for the delete-account screens. One deletes the
 * account for the chosen card uuid, and one loads payment methods for the organization uuid read
 * from ConfHelper. Each call builds a new request value and returns the LiveData the use case
 * gives back.
 */
package co.tallato.authentication.delete_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.authentication.DeleteAccountUseCase
import co.tallato.domain.interactor.authentication.DeleteAccountUseCaseRequestValue
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.PaymentMethods

import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(private val deleteAccountUseCase: DeleteAccountUseCase,
																								 private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
																								 private val confHelper : ConfHelper) : ViewModel() {

	/**
	 * creditCardUuid may be null and is passed into the request value unchanged.
	 */
	fun getDeleteAccountLiveData(creditCardUuid: String?): LiveData<Result<Boolean>> =
		deleteAccountUseCase.getLiveData(DeleteAccountUseCaseRequestValue(creditCardUuid))


	fun getPaymentMethods(): LiveData<Result<PaymentMethods>> = getPaymentMethodsUseCase.getLiveData(
		GetPaymentMethodsUseCaseValue(confHelper.getOrganizationUuid())
	)

}
