/*
 * Builds one PostCard from the card form's fields and saves it by one of two routes chosen by
 * configuration, returning LiveData that the caller observes for a loading, success or failure
 * Result. The V2 route hands both the request and its LiveData to AddPaymentMethodV2UseCase; the
 * other route wraps BMNetwork's callback in a MutableLiveData of its own.
 */
package co.tallato.add_payment_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback
import co.tallato.sdk.post_body.PostCard
import co.tallato.sdk.post_body.PostPaymentMethod
import javax.inject.Inject

/**
 * Saves the card of the card form: through the V2 payment methods endpoint where the configuration
 * enables it, else through the SDK's card request.
 */
class AddPaymentCardViewModel @Inject constructor(private val confHelper: ConfHelper,
                                                  private val addPaymentMethodV2UseCase: AddPaymentMethodV2UseCase,
                                                  private val bmNetwork: BMNetwork) : ViewModel() {

    fun addCard(number: String, month: String, year: String, cvv: String, zip: String, address1: String,
                label: String, firstName: String, lastName: String, city: String, countryCode: String?,
                stateCodeOrName: String, email: String): LiveData<Result<PaymentMethods>>? {
        // Joined first and then trimmed, so a missing name leaves no stray space: "Ann" and ""
        // give "Ann", not "Ann ".
        val fullName = "$firstName $lastName".trim()
        // The same trimmed name fills both fullName and billingFullName.
        val postCard = PostCard(cardNumber = number, expirationYear = year, expirationMonth = month,
                nickname = label, cvv = cvv, billingAddress = address1, fullName = fullName,
                billingCountry = countryCode, lastName = lastName, firstName = firstName,
                billingPostalCode = zip, billingCity = city, billingEmail = email,
                billingTerritory = stateCodeOrName, billingFullName = fullName)
        // On the V2 route the card travels inside a PostPaymentMethod with no PayPal part.
        if (confHelper.isV2PaymentMethodsEnabled) {
            return addPaymentMethodV2UseCase.getLiveData(AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(
                    PostPaymentMethod(card = postCard, paypalPaymentMethod = null)))
        }
        // Starts as Loading so an observer sees progress at once; the callback later replaces the
        // value.
        val result = MutableLiveData<Result<PaymentMethods>>(Result.Loading(null))
        bmNetwork.postPaymentMethod(postCard, object : BaseNetworkRequestCallback() {
            // The response body is not read, so the success carries no payment methods.
            override fun onNetworkRequestSuccessWithResponse(response: Any?) {
                result.value = Result.Success(null)
            }

            // The SDK's error is copied into the domain BMError, keeping its code and message, as
            // the only item of the failure list.
            override fun onNetworkRequestSuccessWithError(error: co.tallato.sdk.BMError) {
                result.value = Result.Failure(listOf(BMError(error.code, error.message)))
            }

            // With no error from the server, the failure holds a single BMError with code 0.
            override fun onNetworkRequestSuccessWithUnexpectedError() {
                result.value = Result.Failure(listOf(BMError(0, "")))
            }
        })
        return result
    }
}
