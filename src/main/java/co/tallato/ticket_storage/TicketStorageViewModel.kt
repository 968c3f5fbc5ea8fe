/*
 * Loads the user's passes from BMNetwork and moves a single pass between cloud and device storage,
 * publishing the results through LiveData for the UI. getPasses cancels any earlier pass request,
 * then fills devicePassesLiveData and cloudPassesLiveData from separate callbacks, leaving
 * device-locked passes out of the cloud list. transferPass runs the use case in viewModelScope,
 * re-splits the returned list by lockedToDevice and reports the outcome to analytics. Both paths
 * send only the first error to the inherited errorLiveData.
 */
package co.tallato.ticket_storage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.passes.TransferPassUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.sdk.BMErrors
import co.tallato.sdk.GetAvailablePasses
import co.tallato.sdk.Pass
import co.tallato.sdk.Passes
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import co.tallato.sdk.network_impl.BMNetwork

import javax.inject.Inject

import kotlinx.coroutines.launch

class TicketStorageViewModel @Inject constructor(
    private val transferPassUseCase: TransferPassUseCase,
    private val bmNetwork: BMNetwork,
    private val analyticsPlatformAdapter: AnalyticsPlatformAdapter
) : BaseViewModel() {
    var isLoading = MutableLiveData<Boolean>().apply { postValue(false) }
    var isPassTransferInProgress = MutableLiveData<Boolean>().apply { postValue(false) }
    var cloudPassesLiveData = MutableLiveData<List<Pass>>()
    var devicePassesLiveData = MutableLiveData<List<Pass>>()

    fun getPasses() {
        // Cancelling first keeps callbacks from an older request from overwriting the lists this
        // request posts.
        cancelRequests()
        isLoading.postValue(true)
        bmNetwork.getAvailablePasses(
            application,
            object : GetAvailablePasses.GetPassesCallback {
                // Device passes are posted as received, even a null list; isLoading is cleared
                // only by the cloud or error callback.
                override fun onLocalPasses(deviceAvailablePasses: ArrayList<Pass>?) {
                    devicePassesLiveData.postValue(deviceAvailablePasses)
                }

                override fun onCloudPasses(cloudAvailablePasses: Passes?) {
                    isLoading.postValue(false)
                    // A null response or pass list posts nothing, so observers keep the previous
                    // cloud list. The received list is filtered in place: for passes A (unlocked)
                    // and B (locked), only [A] is posted.
                    cloudAvailablePasses?.passes?.let {
                        // Passes locked to a device are not listed as cloud passes
                        val iterator = it.iterator()
                        while(iterator.hasNext()){
                            if(iterator.next().lockedToDevice.isNotEmpty()){
                                iterator.remove()
                            }
                        }
                        cloudPassesLiveData.postValue(it)
                    }
                }

                override fun onError(errors: BMErrors?) {
                    isLoading.postValue(false)
                    // A null error list clears loading without posting any error.
                    errors?.errors?.let {
                        errorLiveData.postValue(
                            BMError(
                                it.first().code,
                                it.first().message
                            )
                        )
                    }
                }
            },
            "available",
            "100",
            "1"
        )
    }

    fun transferPass(
        targetPass: Pass,
        transferTarget: TicketStorageTargetType
    ) = viewModelScope.launch {
        isPassTransferInProgress.postValue(true)
        // TYPE_CLOUD maps to "cloud" and every other target to "device"; the same string goes to
        // the use case and to analytics.
        val type =
            if (transferTarget == TicketStorageTargetType.TYPE_CLOUD) "cloud" else "device"
        val result = transferPassUseCase.invoke(
            transferPassUseCase.TransferPassUseCaseValue(
                targetPass.uuid, type, transferTarget
            )
        )
        if (result is Result.Failure) {
            isPassTransferInProgress.postValue(false)
            errorLiveData.postValue(result.bmError.first())
            analyticsPlatformAdapter.featureTransferPass(
                "use_tickets",
                type,
                targetPass.productLabelName,
                targetPass.productUuid,
                "failure",
                result.bmError.first().message
            )
        } else if (result is Result.Success) {
            isPassTransferInProgress.postValue(false)
            val clPasses = mutableListOf<Pass>()
            val localPasses = mutableListOf<Pass>()

            val resp = result.data
            resp?.passes?.let {
                // A pass with a non-empty lockedToDevice goes to clPasses, which is posted as the
                // device list; the others go to localPasses, posted as the cloud list, matching
                // the split in getPasses.
                it.forEach { pass ->
                    if (pass.lockedToDevice.isNotEmpty()) {
                        clPasses.add(pass)
                    } else {
                        localPasses.add(pass)
                    }
                }
            }
            cloudPassesLiveData.postValue(localPasses)
            devicePassesLiveData.postValue(clPasses)
            analyticsPlatformAdapter.featureTransferPass(
                "use_tickets",
                type,
                targetPass.productLabelName,
                targetPass.productUuid,
                "success",
                ""
            )
        }
    }

    private fun cancelRequests() {
        bmNetwork.cancelGetPasses()
    }
}
