/*
 * Drives a forgot-password screen: getFormData loads the field definitions from ConfHelper into
 * formLiveData, and resetPassword submits the entered values to the reset use case on the UI
 * coroutine scope. isLoading lets only one reset run at a time. Each reset ends either by setting
 * isResetPasswordSuccessful or by putting the first error into the inherited errorLiveData.
 */
package co.tallato.authentication.forgot_password

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import kotlinx.coroutines.launch
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(private val resetPasswordUseCase: ResetPasswordUseCase,
                                                  private val confHelper: ConfHelper) : BaseViewModel() {


    var isResetPasswordSuccessful: MutableLiveData<Boolean>

    val formLiveData: MutableLiveData<List<Formly>> by lazy {
        MutableLiveData<List<Formly>>()
    }

    var isLoading: MutableLiveData<Boolean>

    init {
        // Seeding both flags with false matters because resetPassword's guard compares against
        // false, so a null isLoading would turn away every request.
        isResetPasswordSuccessful = MutableLiveData()
        isResetPasswordSuccessful.value = false
        isLoading = MutableLiveData()
        isLoading.value = false
    }

    fun getFormData() {
        formLiveData.value = confHelper.getForgotPasswordForms()
    }

    fun resetPassword(params: Map<String, String>) {
        uiScope.launch {
            // Ignore the request while another reset is still running
            if (isLoading.value != false)
                return@launch
            isLoading.value = true
            val result = resetPasswordUseCase.invoke(resetPasswordUseCase.ResetPasswordRequestValues(params))
            if (result is Result.Failure) {
                // Only the first error of the failure's list is shown.
                errorLiveData.value = result.bmError.first()
                isLoading.value = false
            } else {
                isResetPasswordSuccessful.value = true
                isLoading.value = false
            }
        }
    }

}
