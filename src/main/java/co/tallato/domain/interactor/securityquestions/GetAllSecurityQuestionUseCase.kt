/*
 * Fetches every available security question by handing the call straight to the repository; no
 * request data is needed.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository

import javax.inject.Inject

class GetAllSecurityQuestionUseCase @Inject constructor(
    private val repository: SecurityQuestionRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<Unit, SecurityQuestionsResponse>(errorHandler) {
    /**
     * Returns the repository's Response unchanged; the Unit request value is ignored.
     */
    override suspend fun execute(requestValues: Unit): Response<SecurityQuestionsResponse> =
        repository.getSecurityQuestions()
}
