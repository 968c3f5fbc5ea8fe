/*
 * Submits a PIN change and reports back through three LiveData fields. displayLoading brackets the
 * call, resultData gets true on success, and errorData gets the first error on failure. Values are
 * posted, so observers receive them on a later main-thread pass. The returned Job lets callers
 * wait for or cancel the request.
 */
package co.tallato.authentication.manage_pin

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.ChangePinUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class ManagePinViewModel @Inject constructor(val changePinUseCase:ChangePinUseCase):BaseViewModel() {
    val resultData:MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val displayLoading:MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val errorData:MutableLiveData<BMError> by lazy {
        MutableLiveData<BMError>()
    }
    fun changePin(pin:String,confirmPin:String):Job =
        uiScope.launch {
            displayLoading.postValue(true)
            val result=changePinUseCase.invoke(ChangePinRequest(pin,confirmPin))
            // Loading is cleared before branching, so it ends for both outcomes.
            displayLoading.postValue(false)
            when(result){
                is Result.Success->{
                    resultData.postValue(true)
                }
                is Result.Failure ->{
                    errorData.postValue(result.bmError.first())
                }
            }
        }
}
