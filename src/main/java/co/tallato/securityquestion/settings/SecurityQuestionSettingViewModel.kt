package co.tallato.securityquestion.settings

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import co.tallato.securityquestion.SecurityQuestionAdapter
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SecurityQuestionSettingViewModel @Inject constructor(
        private val userSecurityQuestionUseCase: UserSecurityQuestionUseCase,
        private val getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase,
        private val updateSecurityQuestionUseCase: UpdateSecurityQuestionUseCase,
        private val confHelper: ConfHelper
) : SecurityQuestionBaseViewModel() {

    /*
    This property indicates whether the user already has security questions linked.
     */
    var areQuestionsLinked = false

    /*
    This property indicates the maximum number of questions to display.
     */
    var questionLimit = 3

    /*
    overriding the base get method to
    fetch SecurityQuestions
     */
    override fun get() {
        fetchSecurityQuestions()
    }

    /*
    Fetching all Security questions and the questions already linked by the user.
     */
    private fun fetchSecurityQuestions() {
        loadingStateLiveData.value = true
        uiScope.launch {
            // Both requests start before either is awaited, so they run at the same time and the
            // results are handled only once both have finished.
            val allQuestions = async { getAllSecurityQuestionUseCase.invoke(Unit) }
            val userQuestions = async { userSecurityQuestionUseCase.invoke(Unit) }
            processAllQuestions(allQuestions.await(), userQuestions.await())
        }
    }

    /*
    This method handles both result which is returned by GetAllSecurityQuestionUseCase and
    UserSecurityQuestionUseCase for fetching all the questions, and questions which are already
    linked by the User.
    It also updates the questionLimit which is received from the server.
    If there is any failure case then it triggers errorLivedata, and updates UI.
    If it is successful of both then it updates the UI with all the Recycler elements
     */
    private fun processAllQuestions(allQuestionsResult: Result<SecurityQuestionsResponse>, userQuestionsResult: Result<SecurityQuestionsResponse>) {
        // A failure of the full question list takes precedence over a failure of the user's
        // questions, and only the first error of either is reported.
        if(allQuestionsResult is Result.Failure) {
            loadingStateLiveData.value = false
            errorLiveData.value = allQuestionsResult.bmError.first()
        } else if(userQuestionsResult is Result.Failure){
            loadingStateLiveData.value = false
            errorLiveData.value = userQuestionsResult.bmError.first()
        } else {
            var allQuestions: List<SecurityQuestionInfo> = arrayListOf()
            var userQuestions: List<SecurityQuestionInfo> = arrayListOf()
            if(allQuestionsResult is Result.Success && userQuestionsResult is Result.Success) {
                // A success response must carry a display limit; a null body or limit throws here.
                questionLimit = allQuestionsResult.data?.securityQuestionDisplayLimit!!
                allQuestionsResult.data?.securityQuestionInfoList?.let { allQuestions = it }
                userQuestionsResult.data?.securityQuestionInfoList?.let {
                    // Stays false when the user list is null, so the update is then sent as if no
                    // questions were linked yet.
                    areQuestionsLinked = it.isNotEmpty()
                    userQuestions = it
                }
                // The adapter is published only when the full question list has entries; an empty
                // list leaves the UI without one.
                Pair(allQuestions, userQuestions)
                        .takeIf { it.first.isNotEmpty() }
                        ?.let { securityEntity ->
                            loadingStateLiveData.value = false
                            val adapter = SecurityQuestionAdapter(confHelper, questionLimit, securityEntity.second, securityEntity.first)
                            // Each fetch builds a new adapter with its own observer, and every
                            // non-empty answer set it emits sends an update to the server.
                            adapter.finalQuestionAnswerSetLiveData.observeForever {
                                // Null or empty sets are ignored so that no update is sent without
                                // answers.
                                it?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            finalQuestionAnswerLiveData.value = it
                                            update(UpdateSecurityQuestion(it, areQuestionsLinked))
                                        }
                            }
                            securityQuestionsAdapterLiveData.value = adapter
                        }
            }
        }
    }

    /*
    this method does the actual update of the question on the server.
    if the update is successful then it updates the UI with the message
    received from the server else it updates the UI with error Message
     */
    private fun update(question: UpdateSecurityQuestion) {
        uiScope.launch {
            val updateResult = updateSecurityQuestionUseCase.invoke(question)
            if(updateResult is Result.Success) {
                loadingStateLiveData.value = false
                updateResult.data?.let { successLiveData.value = it }
                // The SDK flag only ever moves from false to true after a successful update.
                if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()) {
                    TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                }
            } else if(updateResult is Result.Failure) {
                loadingStateLiveData.value = false
                errorLiveData.value = updateResult.bmError.first()
            }
        }
    }

    /*
    overriding the submit method to get the final list of questions from the adapter.
     */
    override fun submit() {
        securityQuestionsAdapterLiveData.value?.getFinalSecurityQuestionList()
    }
}
