/*
 * Backs the autoload screens: it reads the autoload configuration, loads accepted and saved
 * payment methods, and creates, updates, reads and deletes automatic top-ups for either a fare
 * medium or a wallet. Each public call launches a coroutine in uiScope and runs one use case or
 * network request. It reports through the LiveData fields: displayLiveData switches between a
 * loading state and content, result data goes to its own field, and failures go to errorLiveData
 * from BaseViewModel. saveAutoload and deleteAutoload take the fare medium path when fareMediaId
 * is set and the wallet path otherwise, handing off to private helpers that launch coroutines of
 * their own. The two payment method calls attach forever-observers, and the code that removes them
 * is kept in fields and run in onCleared.
 */
package co.tallato.autoload

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase
import co.tallato.domain.interactor.autoload.FareMediaAutoloadRequestValues
import co.tallato.domain.interactor.autoload.GetAutoLoadForFareMediumRequestValue
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletRequestValue
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase
import co.tallato.domain.interactor.autoload.SetAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Data
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback
import co.tallato.sdk.post_body.Payment
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Built by injection, with one use case for each read, save, update or delete operation on fare
 * media and wallets. bmNetwork is used only for the older payment methods request,
 * sharedPreferences only for the stored ticket storage location, and confHelper for the
 * organization UUID and the save-to-device setting.
 */
class AutoloadViewModel @Inject constructor(private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
                                            private val getAutoloadUseCase: GetAutoloadForFareMediumUseCase,
                                            private val saveFareMediumAutoloadUseCase: SaveFareMediumAutoloadUseCase,
                                            private val updateFareMediumAutoloadUseCase: UpdateFareMediumAutoloadUseCase,
                                            private val deleteFareMediumAutoloadUseCase: DeleteFareMediumAutoloadUseCase,
                                            private val getAutoLoadForWalletUseCase: GetAutoLoadForWalletUseCase,
                                            private val saveAutoLoadForWalletUseCase: SaveAutoLoadForWalletUseCase,
                                            private val updateAutoLoadForWalletUseCase: UpdateAutoLoadForWalletUseCase,
                                            private val deleteAutoLoadForWalletUseCase: DeleteAutoLoadForWalletUseCase,
                                            private val getAutoLoadConfigurationUseCase: AutoLoadConfigurationUseCase,
                                            private var bmNetwork: BMNetwork,
                                            private var sharedPreferences: SharedPreferences,
                                            private var confHelper: ConfHelper,
                                            private val getAcceptedPaymentMethodsUseCase: GetAcceptedPaymentMethodsUseCase

) : BaseViewModel() {

    // Each LiveData is created on first access through lazy, so observers and setters always share
    // the same instance once it exists.
    val paymentLiveData: MutableLiveData<PaymentMethods> by lazy { MutableLiveData<PaymentMethods>() }
    val acceptedPaymentLiveData: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    // Carries no data: setting Unit only tells observers that loading payment methods failed, next
    // to the error posted on errorLiveData.
    val paymentErrorLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val walletAutoloadLiveData: MutableLiveData<WalletCalendarAutoload> by lazy { MutableLiveData<WalletCalendarAutoload>() }
    // Both delete paths write here, and the value is null when a successful result has no data.
    val deleteAutoloadLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    // Written only by getAutoloadConfig on success.
    val autoloadConfig: MutableLiveData<LoadConfig> by lazy { MutableLiveData<LoadConfig>() }
    val fareMediumAutoloadLiveData: MutableLiveData<Autoload> by lazy { MutableLiveData<Autoload>() }
    // Shared by the fare medium and wallet save paths, so observers can't tell from this field
    // alone which kind of autoload was created.
    val saveAutoloadLiveData: MutableLiveData<Autoload> by lazy { MutableLiveData<Autoload>() }
    // Shared by both update paths in the same way as saveAutoloadLiveData.
    val updateAutoloadLiveData: MutableLiveData<Autoload> by lazy { MutableLiveData<Autoload>() }

    // Each holds a closure that detaches the current forever-observer from the LiveData it was
    // attached to, or null when nothing is attached.
    private var removeAcceptedPaymentObserver: (() -> Unit)? = null
    private var removePaymentMethodsObserver: (() -> Unit)? = null

    // observeForever has no lifecycle owner, so the observers must be removed by hand here, or the
    // use case LiveData would keep referring to this view model after it is cleared. Each field is
    // reset to null after its removal runs.
    override fun onCleared() {
        removeAcceptedPaymentObserver?.invoke()
        removeAcceptedPaymentObserver = null
        removePaymentMethodsObserver?.invoke()
        removePaymentMethodsObserver = null
        super.onCleared()
    }

    /**
     * This call will get the autoload balance configurations
     */
    fun getAutoloadConfig() = uiScope.launch {

        // Show loading
        displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.tickets_material,
                R.string.loading
        )

        // Get autoload configurations
        when (val result = getAutoLoadConfigurationUseCase.invoke(UseCase.EmptyRequestValues())) {

            is Result.Success -> {
                // This success path sets only the config and does not switch displayLiveData away
                // from the loading state set above.
                autoloadConfig.value = result.data
            }

            is Result.Failure -> {
                // Only the first error of the failure list is reported.
                errorLiveData.value = result.bmError.first()
            }
        }
    }

    /**
     * This call returns AutoLoadDetails if already set
     */
    fun getAutoloadConfigOfWallet(walletUuid: String) = uiScope.launch {

        // Call use case
        when (val result = getAutoLoadForWalletUseCase.invoke(GetAutoLoadForWalletRequestValue(walletUuid))) {

            is Result.Success -> {
                // The loading state is cleared in both branches, whether or not the wallet already
                // has an autoload.
                displayLiveData.value = Display.EmptyState.ShowContent()
                walletAutoloadLiveData.value = result.data
            }

            is Result.Failure -> {
                // A failure here is not posted to errorLiveData, so a wallet without a configured
                // autoload simply shows the content with nothing filled in.
                displayLiveData.value = Display.EmptyState.ShowContent()
            }

        }

    }

    /**
     * This call returns AutoLoadDetails if already set
     */
    fun getAutoloadConfigOfFareMedium(fareMediumId: String) = uiScope.launch {

        // Call use case
        when (val result = getAutoloadUseCase.invoke(GetAutoLoadForFareMediumRequestValue(fareMediumId))) {

            is Result.Success -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                // The Autoload is taken out of the wrapper result, and null is posted when the
                // result data is null.
                fareMediumAutoloadLiveData.value = result.data?.autoload
            }

            is Result.Failure -> {
                // As with the wallet lookup, failure only shows the content and reports no error.
                displayLiveData.value = Display.EmptyState.ShowContent()
            }

        }
    }

    /**
     * This call will get the types of cards accepted by an organization
     */
    fun getAcceptedPaymentMethod() = uiScope.launch {
        // The observer has no lifecycle owner, so every later emission of this LiveData keeps
        // updating acceptedPaymentLiveData until a later call replaces it or the view model is
        // cleared.
        val liveData = getAcceptedPaymentMethodsUseCase.getLiveData(GetAcceptedPaymentMethodsUseCaseValue(confHelper.getOrganizationUuid()))
        val observer = object :Observer<Result<List<String>>>{
                    override fun onChanged(result: Result<List<String>>?) {
                        // Only Success is handled: Failure and null emissions leave
                        // acceptedPaymentLiveData unchanged.
                        when (result) {
                            is Result.Success -> {
                                acceptedPaymentLiveData.value = result.data
                            }
                        }
                    }
                }
        // Detaches the observer from any earlier call before attaching the new one, so repeated
        // calls don't pile up observers on old LiveData instances.
        removeAcceptedPaymentObserver?.invoke()
        liveData.observeForever(observer)
        // The closure captures this exact LiveData and observer, so onCleared or the next call
        // removes the right pair.
        removeAcceptedPaymentObserver = { liveData.removeObserver(observer) }
    }

    /**
     * This call will get the payment methods of an organization
     */
    fun getPaymentMethod(organizationUUID: String?, isV2PaymentMethodsEnabled: Boolean) = uiScope.launch {


        // The flag chooses the source: the use case LiveData when it is true, or a direct
        // BMNetwork request with a callback when it is false. Both paths write to paymentLiveData
        // on success.
        if (isV2PaymentMethodsEnabled) {
            val liveData = getPaymentMethodsUseCase.getLiveData(GetPaymentMethodsUseCaseValue(organizationUUID))
            val observer = object : Observer<Result<PaymentMethods>> {
                override fun onChanged(result: Result<PaymentMethods>?) {
                    when (result) {
                        is Result.Success -> {
                            paymentLiveData.value = result.data
                        }

                        is Result.Failure -> {
                            // On failure, errorLiveData is set before paymentErrorLiveData, so
                            // observers of both see the error before the failure signal.
                            errorLiveData.value = result.bmError.first()
                            paymentErrorLiveData.value = Unit
                        }
                    }
                }
            }
            // Same replace-then-attach order as in getAcceptedPaymentMethod, with its own remover
            // field, so the two observers never replace each other.
            removePaymentMethodsObserver?.invoke()
            liveData.observeForever(observer)
            removePaymentMethodsObserver = { liveData.removeObserver(observer) }
        } else {

            // Unlike the LiveData path, this request has no observer to remove; its callback fires
            // for this one request only.
            bmNetwork.getPaymentMethods(organizationUUID, object : BaseNetworkRequestCallback() {
                override fun onNetworkRequestSuccessWithResponse(response: Any?) {

                    // The response is cast without a check, so any type other than Data throws
                    // ClassCastException here.
                    val sdkData = response as Data

                    // Builds a new PaymentMethods from the SDK response by copying the cards,
                    // DotPay, Google Pay and PayPal entries one by one.
                    val data = PaymentMethods()
                    data.setCards(sdkData.cards)
                    data.setDotPay(sdkData.dotPay)
                    data.setGooglePay(sdkData.googlePay)
                    data.setBraintreePaypalPaymentMethods(sdkData.paypalList)
                    paymentLiveData.value = data
                }

                // List responses are ignored, so a result delivered through this overload updates
                // no LiveData.
                override fun <T : Any?> onNetworkRequestSuccessWithResponse(list: ArrayList<T>?) {

                }

                // Only errorLiveData is set here; paymentErrorLiveData is not signalled for this
                // case.
                override fun onNetworkRequestSuccessWithUnexpectedError() {
                    // Unexpected errors share their code with the fallback used for unrecognised
                    // server errors below.
                    errorLiveData.value = BMError(TallatoSDK.ResponseCode.UNEXPECTED_ERROR)
                }

                // Completion without a response body changes nothing.
                override fun onNetworkRequestSuccessfullyCompleted() {

                }

                // Device time errors are ignored, so no LiveData is updated and the screen gets no
                // signal.
                override fun onNetworkRequestSuccessWithDeviceTimeError() {

                }

                override fun onNetworkRequestSuccessWithError(error: co.tallato.sdk.BMError?) {
                    // The failure signal is set before the error is mapped, so it fires for every
                    // error, including a null one.
                    paymentErrorLiveData.value = Unit
                    // Any code that is not matched below is reported as UNEXPECTED_ERROR, and so
                    // is a null error.
                    var bmError = BMError(TallatoSDK.ResponseCode.UNEXPECTED_ERROR)
                    val errorCode = error?.code
                    // Both DEVICE_LOST_OR_STOLEN and SESSION_EXPIRED become DEVICE_LOST_OR_STOLEN.
                    // For example, a server error with SESSION_EXPIRED is posted as
                    // DEVICE_LOST_OR_STOLEN, while any other code, or no code, stays
                    // UNEXPECTED_ERROR.
                    if ((errorCode != null && errorCode == TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN) || (errorCode != null && errorCode == TallatoSDK.ResponseCode.SESSION_EXPIRED)) {
                        bmError = BMError(TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN)
                    }

                    errorLiveData.value = bmError
                }

            })
        }
    }

    /**
     * Delete autoload for product level call
     * @param fareMediaId used to delete autoload
     */

    fun deleteAutoload(fareMediaId: String?, walletUuid: String?) = uiScope.launch {

        // Show loading
        displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.tickets_material,
                R.string.loading
        )

        // A fare medium id wins when both ids are given. When both are null, no request is made
        // and the loading state set above stays in place.
        if (fareMediaId != null)
            deleteAutoloadForFareMedium(fareMediaId)
        else if (walletUuid != null)
            deleteAutoloadForWallet(walletUuid)

    }

    /**
     * Save autoload for fare medium or wallet
     */
    fun saveAutoload(paymentList: List<Payment>, fareMediaId: String?, walletUuid: String?, isAutoloadAvailable: Boolean,amountValue: Int, balanceValue: Int, autoloadValueId: Int?) = uiScope.launch {

        // Show loading
        displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.tickets_material,
                R.string.loading
        )

        // If call is for product level
        if (fareMediaId != null) {

            // -1 means no storage location has been stored under this key yet.
            val storageLocation = sharedPreferences.getInt("default_ticket_storage_location", -1)

            // A new random UUID is made for every request, including updates. For example, with no
            // stored location and savePassToDevice() true, the storage value is 0; with a stored
            // value of 2, it is 2 whatever the setting is.
            val autoloadRequest = FareMediaAutoloadRequestValues(
                    paymentList,
                    fareMediaId,
                    UUID.randomUUID().toString(),
                    0.0,
                    0.0,
                    // Without a stored choice: 0 when passes are saved to the device, else 1
                    if (storageLocation == -1) {
                        if (confHelper.savePassToDevice()) {
                            0
                        } else {
                            1
                        }

                    } else {
                        storageLocation
                    },
                    amountValue,
                    balanceValue,
                    autoloadValueId)

            // The caller says whether an autoload already exists: the update result goes to
            // updateAutoloadLiveData and the save result to saveAutoloadLiveData.
            if (isAutoloadAvailable) {
                updateAutoloadForFareMedium(autoloadRequest)
            } else {
                saveAutoloadForFareMedium(autoloadRequest)
            }
        }

        // if call is for wallet level
        else if (walletUuid != null) {

            // The wallet request carries the same amount, balance, payments and autoloadValueId as
            // the fare medium one, but no storage location or UUID.
            val autoloadRequest = CreateWalletAutoload(
                    amountValue,
                    balanceValue,
                    true,
                    paymentList,
                    walletUuid,
                    autoloadValueId
            )


            // Same save or update choice as the fare medium branch. If both ids are null, nothing
            // is sent and the loading state remains.
            if (isAutoloadAvailable) {
                updateAutoloadForWallet(autoloadRequest)
            } else {
                saveAutoloadForWallet(autoloadRequest)
            }
        }
    }

    /**
     * This call is used to save the autoload for wallet product
     */
    private fun saveAutoloadForWallet(createWalletAutoload: CreateWalletAutoload) = uiScope.launch {

        // Call use case
        when (val result = saveAutoLoadForWalletUseCase.invoke(SetAutoLoadForWalletUseCaseValue(createWalletAutoload))) {

            is Result.Success -> {
                // Runs in its own coroutine launched from saveAutoload, whose coroutine ends as
                // soon as this one is started.
                displayLiveData.value = Display.EmptyState.ShowContent()
                saveAutoloadLiveData.value = result.data
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }

        }
    }

    /**
     * This call is used to update autoload
     */
    private fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload) = uiScope.launch {


        // Gets the same CreateWalletAutoload as the save path, only wrapped in the update value
        // type.
        when (val result = updateAutoLoadForWalletUseCase.invoke(UpdateAutoLoadForWalletUseCaseValue(createWalletAutoload))) {

            is Result.Success -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                updateAutoloadLiveData.value = result.data
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }
        }

    }

    /**
     * This call will delete a autoload for the user
     */
    private fun deleteAutoloadForWallet(walletUid: String) = uiScope.launch {

        // Call use case
        when (val result = deleteAutoLoadForWalletUseCase.invoke(DeleteAutoLoadForWalletUseCaseValue(walletUid))) {

            is Result.Success -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                // Posts the deleted flag from the result, or null when the success result has no
                // data.
                deleteAutoloadLiveData.value = result.data?.isAutoloadDeleted
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }


        }
    }

    /**
     * Save autoload on fare medium API call
     */
    private fun saveAutoloadForFareMedium(fareMediaAutoloadRequestValues: FareMediaAutoloadRequestValues) = uiScope.launch {

        // Call use case
        when (val result = saveFareMediumAutoloadUseCase.invoke(fareMediaAutoloadRequestValues)) {

            is Result.Success -> {
                // In both branches the loading state set in saveAutoload is cleared before the
                // result or error is posted.
                displayLiveData.value = Display.EmptyState.ShowContent()
                saveAutoloadLiveData.value = result.data
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }
        }
    }

    /**
     * Update call to update autoload for fare medium
     */
    private fun updateAutoloadForFareMedium(fareMediaAutoloadRequestValues: FareMediaAutoloadRequestValues) = uiScope.launch {

        // Call use case
        when (val result = updateFareMediumAutoloadUseCase.invoke(fareMediaAutoloadRequestValues)) {

            is Result.Success -> {
                // Shares updateAutoloadLiveData with the wallet update, so the observer reacts the
                // same way to either.
                displayLiveData.value = Display.EmptyState.ShowContent()
                updateAutoloadLiveData.value = result.data
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }
        }
    }

    /**
     * Delete autoload for fare medium
     */
    private fun deleteAutoloadForFareMedium(fareMediaId: String) = uiScope.launch {

        // Call to use case
        when (val result = deleteFareMediumAutoloadUseCase.invoke(GetAutoLoadForFareMediumRequestValue(fareMediaId))) {

            is Result.Success -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                // Same null rule as the wallet delete: missing result data posts null rather than
                // false.
                deleteAutoloadLiveData.value = result.data?.isAutoloadDeleted
            }

            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                errorLiveData.value = result.bmError.first()
            }

        }
    }

}
