/*
 * Checks in the background whether the user has any security questions set. It runs only while the
 * local updated flag is false and configuration blocks access without questions. A non-empty list
 * sets the flag to true, and an empty or null list calls listener.onEmpty.
 */
package co.tallato.securityquestion

import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserSecurityQuestionChecker  @Inject constructor(
    private val useCase: UserSecurityQuestionUseCase,
    val confHelper: ConfHelper
){
    fun checkIfEmpty(listener: SecurityQuestionCheckListener) {
        if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions() && confHelper.blockAccessWithoutSecurityQuestions()) {
            // Fetches the user's questions and notifies the listener when none are set
            GlobalScope.launch {
                // GlobalScope.launch uses Dispatchers.Default, so onEmpty runs on a background
                // thread, not the main thread.
                val result = useCase.invoke(Unit)

                // A non-success result or null data ends the check without calling the listener or
                // changing the flag.
                if (result is Result.Success) {
                    val response = result.data
                    if (response == null) {
                        return@launch
                    }
                    if (!response.securityQuestionInfoList.isNullOrEmpty()) {
                        if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()) {
                            TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                        }
                    } else {
                        listener.onEmpty()
                    }
                }
            }
        }
    }
}
