/*
 * Defines the suspend operations a remote source must provide for security questions: listing the
 * available questions, fetching the current user's questions and submitting an update. Each one
 * yields a Response of SecurityQuestionsResponse.
 */
package co.tallato.data.securityquestions.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

interface SecurityQuestionRemoteEntityStore: RemoteEntityStore {
    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>

    suspend fun getSecurityQuestionOfUser():Response<SecurityQuestionsResponse>

    suspend fun updateSecurityQuestions(updateSecurityQuestion: UpdateSecurityQuestion): Response<SecurityQuestionsResponse>
}
