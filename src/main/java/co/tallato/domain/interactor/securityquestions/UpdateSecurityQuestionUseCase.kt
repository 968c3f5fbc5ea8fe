/*
 * Submits the user's changed security questions and answers by passing the request through to the
 * repository, whose Response becomes this use case's result.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

import javax.inject.Inject

class UpdateSecurityQuestionUseCase @Inject constructor(
    private val repository: SecurityQuestionRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<UpdateSecurityQuestion, SecurityQuestionsResponse>(errorHandler) {
    /**
     * The UpdateSecurityQuestion value goes to the repository as is, with no checks or changes
     * made here.
     */
    override suspend fun execute(requestValues: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> =
        repository.updateSecurityQuestions(requestValues)
}
