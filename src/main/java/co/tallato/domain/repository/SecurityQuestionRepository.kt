/*
 * Lists the available security questions, reads the ones the user has set, and updates them; all
 * three return a Response wrapping SecurityQuestionsResponse.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

interface SecurityQuestionRepository : Repository {
    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>
    suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse>
    suspend fun updateSecurityQuestions(updateSecurityQuestion: UpdateSecurityQuestion): Response<SecurityQuestionsResponse>
}
