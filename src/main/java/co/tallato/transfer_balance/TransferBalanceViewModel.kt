/*
 * Loads the user's fare media, the wallet balance limit and balance transfers, and publishes each
 * outcome to the UI through LiveData. Each public method launches a coroutine in viewModelScope,
 * and any error is posted to errorLiveData. getFareMediums and transferBalance post a DisplayState
 * before their work and NONE once it ends. getFareMediums receives its result through an Rx
 * SingleSubscriber callback, while the other two methods call use cases that return a Result.
 */
package co.tallato.transfer_balance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase
import co.tallato.domain.interactor.fare_medium.GetFareMedia
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import javax.inject.Inject

class TransferBalanceViewModel @Inject constructor(val getFareMedia: GetFareMedia, private val getAutoLoadConfigUseCase: GetAutoLoadConfigUseCase,
                                                   private val transferBalanceUseCase: TransferBalanceUseCase) : ViewModel() {

    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    val fareMediumList: MutableLiveData<List<FareMedium>> by lazy { MutableLiveData<List<FareMedium>>() }
    val displayLoading: MutableLiveData<DisplayState> by lazy { MutableLiveData<DisplayState>() }
    val transferBalanceStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Stays 0 until getAutoLoadConfig receives a Success with non-null data; it is a plain field,
     * not LiveData, so observers are not notified when it changes.
     */
    var maxCardLimit: Int = 0

    fun getFareMediums() = viewModelScope.launch {
        displayLoading.postValue(DisplayState.GETTING_FARE_MEDIUM_LIST)
        getFareMedia.singleExecute(null, object : SingleSubscriber<List<FareMedium>>() {
            override fun onSuccess(fareMedia: List<FareMedium>) {
                val list: ArrayList<FareMedium> = ArrayList()

                for (fareMedium in fareMedia) {
                        // Keeps only fare media whose state is 1; if none match, an empty list is
                        // still posted.
                        if (fareMedium.state == 1)
                            list.add(fareMedium)
                }

                fareMediumList.postValue(list)
                displayLoading.postValue(DisplayState.NONE)
            }

            override fun onError(error: Throwable) {
                errorLiveData.postValue(BMError.fromThrowable(error))
                displayLoading.postValue(DisplayState.NONE)
            }
        })
    }

    fun getAutoLoadConfig() = viewModelScope.launch {
        val result = getAutoLoadConfigUseCase(Unit)
        if (result is Result.Success) {
            result.data?.let {
                // Uses maxWalletBalance if set, otherwise
                // walletLoadMoneyConfig.maxWalletLoadValue, otherwise 0; for example, a null
                // maxWalletBalance with a maxWalletLoadValue of 500 gives 500.
                maxCardLimit = if (it.maxWalletBalance != null) it.maxWalletBalance!! else if (it.walletLoadMoneyConfig?.maxWalletLoadValue?.let { true } == true) it.walletLoadMoneyConfig?.maxWalletLoadValue!! else 0
            }

        } else if (result is Result.Failure) {
            // Only the first error in the failure's list reaches the UI.
            errorLiveData.postValue(result.bmError.first())
        }
    }

    fun transferBalance(fromUUID : String, toUUID : String, amount :Int) = viewModelScope.launch {
        displayLoading.postValue(DisplayState.TRANSFERRING_BALANCE)

        val data = TransferBalanceRequestData(fromUUID, toUUID, amount)
        val result = transferBalanceUseCase(data)
        // Loading is cleared before the result is checked, so it resets on both success and
        // failure.
        displayLoading.postValue(DisplayState.NONE)
        if (result is Result.Success) {
            transferBalanceStatus.postValue(true)
        } else if (result is Result.Failure) {
            errorLiveData.postValue(result.bmError.first())
        }
    }

    enum class DisplayState {
        GETTING_FARE_MEDIUM_LIST,
        TRANSFERRING_BALANCE,
        NONE
    }

}
