/*
 * Backs the add-payment-method screen with three LiveData streams: the supported payment types
 * read from ConfHelper, a PayPal client token fetched on request, and a true or false result of
 * sending a PayPal nonce. Every Rx request goes into one CompositeSubscription, which is cleared
 * with the ViewModel so late results are dropped. Observers of the token and send-result getters
 * see a value only after getPayPalTokenLiveData or sendPayPalNonceToServer has been called.
 */
package co.tallato.addPaymentMethods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCaseValue
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.config.SupportedPaymentType
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AddPaymentMethodsViewModel @Inject constructor(private val confHelper: ConfHelper,
                                                     private val payPalTokenUseCase: GetPayPalTokenUseCase,
                                                     private val addPayPalAccountUseCase: AddPayPalAccountUseCase,
                                                     private val addPaymentMethodV2UseCase: AddPaymentMethodV2UseCase) : ViewModel(){

    private var payPalToken: MutableLiveData<String> = MutableLiveData()
    private var sentNounceToServer: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Built lazily on first access, so the config is read once and later changes to it are not
     * picked up.
     */
    private val supportedPaymentTypes by lazy {
        MutableLiveData<List<SupportedPaymentType>>().apply {
            value = confHelper.supportedPaymentTypes
        }
    }
    private val subs = CompositeSubscription()

    fun getPayPalTokenLiveData() {
        val result = MutableLiveData<String?>()
        // Errors are ignored here, so a failed request leaves the token LiveData without a value
        // and its observers are not called.
        subs.add(payPalTokenUseCase.getObservable(GetPayPalTokenRequestValue()).subscribe({
            payPalToken.value = it
                                                                                },
            { }))
    }

    fun getSupportedPaymentMethods() = supportedPaymentTypes
    fun getPayPalClientToken() = payPalToken
    fun getSentNonceToServerResult() = sentNounceToServer

    fun sendPayPalNonceToServer(nonce: String) {
        // The config flag picks the endpoint: with V2 enabled the nonce goes inside a
        // PostPaymentMethod body, and otherwise it is sent as a bare JSON property.
        if (confHelper.isV2PaymentMethodsEnabled) {
            val postPaymentMethod = PostPaymentMethod(false, false, false, null,
                    BraintreePaypalPaymentMethod(nonce))
            val requestValue = AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(postPaymentMethod)
            // toSingle expects exactly one emission; in both branches the outcome is published as
            // true on success, or as false after the error is logged.
            subs.add(addPaymentMethodV2UseCase.getObservable(requestValue).toSingle()
                    .subscribe({ sentNounceToServer.value = true },
                            {
                                Timber.e(it)
                                sentNounceToServer.value = false
                            }))
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("braintree_payment_method_nonce", nonce)
            val requestValue = AddPayPalAccountUseCaseValue(jsonObject)
            subs.add(addPayPalAccountUseCase.getObservable(requestValue).toSingle()
                    .subscribe({ sentNounceToServer.value = true },
                            {
                                Timber.e(it)
                                sentNounceToServer.value = false
                            }))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear unsubscribes every pending request but leaves the composite usable, unlike
        // unsubscribe.
        subs.clear()
    }
}
