/*
 * Holds the LiveData the security-question fragment observes: loading state, the questions
 * adapter, the final question list and a success response. Subclasses implement get() to fetch and
 * submit() to send answers, posting their results into these fields.
 */
package co.tallato.securityquestion.base

import androidx.lifecycle.MutableLiveData

import co.tallato.base.BaseViewModel
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.SecurityQuestionAdapter

abstract class SecurityQuestionBaseViewModel : BaseViewModel() {
  var loadingStateLiveData = MutableLiveData<Boolean>()
  var finalQuestionAnswerLiveData = MutableLiveData<ArrayList<SecurityQuestionInfo>>()
  var securityQuestionsAdapterLiveData = MutableLiveData<SecurityQuestionAdapter?>()
  var successLiveData = MutableLiveData<SecurityQuestionsResponse>()

  abstract fun get()
  abstract fun submit()
}
