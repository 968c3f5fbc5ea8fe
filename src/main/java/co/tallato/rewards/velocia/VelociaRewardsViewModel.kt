/*
 * Runs the login call that yields the rewards redirect, and publishes the outcome through three
 * LiveData fields that the fragment observes. Each call of loginToVelocia posts the loading state
 * first and then either the login data or the first error. The call runs in viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package co.tallato.rewards.velocia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.authentication.Location
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import javax.inject.Inject
import kotlinx.coroutines.launch

class VelociaRewardsViewModel @Inject constructor(
    val velociaLoginUseCase: VelociaLoginUseCase
) : ViewModel() {

    /**
     * LiveData keeps the last posted value, so observers of a recreated view receive it again.
     */
    val velociaResponseData: MutableLiveData<VelociaLoginData> by lazy { MutableLiveData<VelociaLoginData>() }
    val displayLoading: MutableLiveData<DisplayState> by lazy { MutableLiveData<DisplayState>() }
    val errorData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }

    /**
     * Success posts the whole VelociaLoginData. Failure posts only the first entry of bmError. Any
     * other result posts nothing. postValue lets these updates come from any thread.
     */
    fun loginToVelocia(latitude: Double, longitude: Double) = viewModelScope.launch {

        displayLoading.postValue(DisplayState.VELOCIA_LOGIN)

        val request =
            VelociaLoginRequest(Location(latitude, longitude))

        when (val result = velociaLoginUseCase.invoke(request)) {
            is Result.Success -> {
                velociaResponseData.postValue(result.data)
            }
            is Result.Failure -> {
                errorData.postValue(result.bmError.first())
            }
            else -> {}
        }
    }

    enum class DisplayState {
        VELOCIA_LOGIN, NONE
    }
}
