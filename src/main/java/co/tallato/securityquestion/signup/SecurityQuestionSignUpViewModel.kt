/*
 * Loads every security question through the use case and wraps the list in a
 * SecurityQuestionAdapter that the screen observes. The adapter's final question-answer set is
 * forwarded into finalQuestionAnswerLiveData. loadingStateLiveData becomes true at the start and
 * false on success or failure. get() must finish before submit() has any effect, because submit()
 * acts only on an adapter that get() has published.
 */
package co.tallato.securityquestion.signup

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.securityquestion.SecurityQuestionAdapter
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SecurityQuestionSignUpViewModel @Inject constructor(private val getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase, private val confHelper: ConfHelper): SecurityQuestionBaseViewModel() {

    override fun get() {
        loadingStateLiveData.value = true
        uiScope.launch {
            val securityQuestionResult = getAllSecurityQuestionUseCase.invoke(Unit)

            if (securityQuestionResult is Result.Success) {

                // If the data or its list is null, no adapter is published, but loading is still
                // cleared below.
                securityQuestionResult.data?.let {
                    it.securityQuestionInfoList?.apply {
                        val securityQuestionAdapter = SecurityQuestionAdapter(confHelper,
                            it.securityQuestionDisplayLimit,
                            arrayListOf(), this)
                        // Forwards each set the adapter emits into the view model's own LiveData.
                        securityQuestionAdapter.finalQuestionAnswerSetLiveData.observeForever {
                            finalQuestionAnswerLiveData.value = it
                        }
                        securityQuestionsAdapterLiveData.value = securityQuestionAdapter
                    }
                }
                loadingStateLiveData.value = false
            }

            else if (securityQuestionResult is Result.Failure) {
                // Only the first error of the failure reaches the screen.
                errorLiveData.value = securityQuestionResult.bmError.first()
                loadingStateLiveData.value = false
            }
        }
    }

    override fun submit() {
        val adapter = securityQuestionsAdapterLiveData.value
        adapter?.let {
            // The return value is not kept here; the only path to the screen shown in this code is
            // the observer attached in get().
            it.getFinalSecurityQuestionList()
        }
    }

}
