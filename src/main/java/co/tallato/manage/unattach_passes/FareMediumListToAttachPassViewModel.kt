/*
 * Loads the user's fare media and attaches a set of passes to one chosen fare medium, reporting
 * screen state through displayLiveData and failures through errorLiveData inherited from
 * BaseViewModel. A load starts with showLoadingAndGetFareMediums, which shows a loading state and
 * then calls getFareMediums; the GetFareMedia subscriber fills fareMediumLiveData or switches to
 * an empty or error state. attachPassesToFareMedium runs the attach use case in a viewModelScope
 * coroutine and maps its Result to a success screen or an error. isOnline is shared by both paths
 * and only chooses which error message or code is reported.
 */
package co.tallato.manage.unattach_passes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.GetFareMedia
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.sdk.TallatoSDK
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.SingleSubscriber

class FareMediumListToAttachPassViewModel @Inject constructor(
    val getFareMedia: GetFareMedia,
    val attachPassesUseCase: AttachPassesUseCase
) : BaseViewModel() {

    /**
     * Not updated here; the owner must keep it current, since it defaults to false and until then
     * every load error shows the connectivity message and every attach failure becomes
     * NETWORK_NOT_AVAILABLE.
     */
    var isOnline: Boolean = false
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val fareMediumLiveData: MutableLiveData<List<FareMedium>> by lazy { MutableLiveData<List<FareMedium>>() }

    fun getFareMediums() = viewModelScope.launch {
        getFareMedia.singleExecute(
            null,
            object : SingleSubscriber<List<FareMedium>>() {
                // Both callbacks write LiveData through value, which LiveData only allows on the
                // main thread.
                override fun onSuccess(fareMedia: List<FareMedium>) {
                    displayLiveData.value = Display.SwipeRefreshLayout(false)
                    // An empty list shows the no-data state and leaves fareMediumLiveData
                    // untouched, so observers keep any list they already had.
                    if (fareMedia.isEmpty()) {
                        displayLiveData.value = Display.EmptyState.ShowNoData()
                    } else {
                        fareMediumLiveData.value = fareMedia.toMutableList()
                        displayLiveData.value = Display.EmptyState.ShowContent()
                    }
                }

                override fun onError(error: Throwable) {
                    displayLiveData.value = Display.SwipeRefreshLayout(false)
                    errorLiveData.value = BMError.fromThrowable(error)
                    // The retry button goes back through showLoadingAndGetFareMediums, so the
                    // loading state appears again before the refetch.
                    displayLiveData.value = Display.EmptyState.Error(errorButtonText = R.string.autoload_retry,
                        errorTextTitle = R.string.change_password_popup_title_error,
                        errorTextContent = if (isOnline) R.string.something_went_wrong else R.string.network_connectivity_error_message,
                        errorImageDrawable = R.drawable.error_material,
                        retry = true, retryListener = {
                            showLoadingAndGetFareMediums()
                        })
                    displayLiveData.value = Display.SwipeRefreshLayout(false)
                }
            })
    }

    /**
     * Preferred entry point when the user should see a loading screen; calling getFareMediums
     * directly only changes state once a result arrives.
     */
    fun showLoadingAndGetFareMediums() {
        displayLiveData.value = Display.EmptyState.Loading(
            title = R.string.loading,
            drawable = R.drawable.tickets_material
        )
        getFareMediums()
    }

    fun attachPassesToFareMedium(passesUuidList: List<String>, fareMediumId: String) =
        viewModelScope.launch {
            displayLiveData.value = Display.EmptyState.Loading(
                title = R.string.loading,
                drawable = R.drawable.tickets_material
            )
            val request = AttachPassRequest(passUIdList = passesUuidList, fareMediumId = fareMediumId)
            val result = attachPassesUseCase(request)
            if (result is Result.Success) {
                displayLiveData.value = Display.EmptyState.Success(
                    successTextTitle = R.string.success,
                    imageDrawable = R.drawable.check_material,
                    successTextContent = R.string.attach_passes_dialog_body_success,
                    successButtonText = R.string.autoload_done
                )
            } else if (result is Result.Failure) {
                // A failure puts the list back on screen, so the user stays on the list and sees
                // the error through errorLiveData.
                displayLiveData.value = Display.EmptyState.ShowContent()
                if (isOnline) {
                    // The first server error is reported; an empty error list falls back to code
                    // -1 with the generic message.
                    if (result.bmError.isNotEmpty()) {
                        errorLiveData.value = result.bmError.first()
                    } else {
                        errorLiveData.value =
                            BMError(code = -1, message = getString(R.string.something_went_wrong))
                    }
                } else {
                    // When offline, any server errors are ignored and NETWORK_NOT_AVAILABLE is sent
                    // without text.
                    errorLiveData.value = BMError(code = TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE)
                }
            }
        }

}
