/*
 * Fetches the security questions that belong to the current user, as opposed to the full
 * catalogue, by delegating straight to the repository.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository

import javax.inject.Inject

class UserSecurityQuestionUseCase @Inject constructor(
    private val repository: SecurityQuestionRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<Unit, SecurityQuestionsResponse>(errorHandler) {
    /**
     * Takes no input; the Unit request value is ignored.
     */
    override suspend fun execute(requestValues: Unit): Response<SecurityQuestionsResponse> =
        repository.getSecurityQuestionOfUser()
}
