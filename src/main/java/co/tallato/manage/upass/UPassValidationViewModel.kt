/*
 * Holds the state for the eligibility screen: one call loads a page of institutions, another
 * checks whether an institution and fare medium pair is eligible. Each call launches a coroutine
 * in viewModelScope. The coroutine posts a busy DisplayState, calls its use case, then posts
 * either the data or the first error, and finally posts NONE. The view observes four LiveData
 * holders, each created lazily on first access.
 */
package co.tallato.manage.upass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.manage.GetInstitutionListUseCase
import co.tallato.domain.interactor.manage.UPassVerificationUseCaseValue
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.Institution
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UPassValidationViewModel
@Inject
constructor(
    private val getInstitutionListUseCase: GetInstitutionListUseCase,
    private val verifyUPassEligibilityUseCase: VerifyUPassEligibilityUseCase
) : ViewModel() {
    val institutionList: MutableLiveData<List<Institution>> by lazy { MutableLiveData<List<Institution>>() }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    val displayState: MutableLiveData<DisplayState> by lazy { MutableLiveData<DisplayState>() }

    val verificationStatus: MutableLiveData<UPassEligibilityResponseData> by lazy { MutableLiveData<UPassEligibilityResponseData>() }

    // Defaults to the first page. A Success with null data posts no list, and a Failure posts only
    // the first error in its list.
    fun getInstitutionList(pageIndex: Int = 0): Job =
        viewModelScope.launch {
            // postValue delivers values on the main thread, so observers may see only the latest
            // of several quick posts.
            displayState.postValue(DisplayState.LOADING_INSTITUTION)
            val result = getInstitutionListUseCase(pageIndex)
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        institutionList.postValue(it.institutions)
                    }
                }
                is Result.Failure -> {
                    errorLiveData.postValue(result.bmError.first())
                }
            }
            // Reached after either branch, so a finished request always returns the view to idle.
            displayState.postValue(DisplayState.NONE)
        }

    // Follows the same flow as getInstitutionList. The whole response goes to verificationStatus,
    // and null data leaves that holder unchanged.
    fun verifyEligibility(instituteId: String, fareMediumUuid: String): Job =
        viewModelScope.launch {
            displayState.postValue(DisplayState.VERIFYING_ELIGIBILITY)
            val params = UPassVerificationUseCaseValue(instituteId, fareMediumUuid)
            val result = verifyUPassEligibilityUseCase(params)
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        verificationStatus.postValue(it)
                    }
                }
                is Result.Failure -> {
                    errorLiveData.postValue(result.bmError.first())
                }
            }
            displayState.postValue(DisplayState.NONE)
        }

    // Tells the view which request is running; NONE means none is running.
    enum class DisplayState {
        LOADING_INSTITUTION,
        VERIFYING_ELIGIBILITY,
        NONE
    }
}
