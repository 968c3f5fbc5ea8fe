/*
 * Fulfils the security-question remote contract by delegating each suspend call to
 * coroutineOvertureApi, which the OvertureRestApiStore base holds after receiving the injected
 * coroutine API. The Application and REST API are passed to the base as well but are not used
 * here. Each method is a single suspend call with no retry or mapping, so any error reaches the
 * caller as the API call raises it.
 */
package co.tallato.data.securityquestions.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

import javax.inject.Inject

class SecurityQuestionRemoteEntityStoreImpl @Inject constructor(application: Application, overtureApi: OvertureRestApi,
                                                                coroutineApi: CoroutineOvertureApi) :
        OvertureRestApiStore(application, overtureApi, coroutineApi), SecurityQuestionRemoteEntityStore {

    override suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse> {
        return coroutineOvertureApi.getSecurityQuestions()
    }

    override suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse> {
        // The singular store method maps onto the plural API method getSecurityQuestionsOfUser.
        return coroutineOvertureApi.getSecurityQuestionsOfUser()
    }

    override suspend fun updateSecurityQuestions(updateSecurityQuestion: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> {
        return coroutineOvertureApi.updateSecurityQuestions(updateSecurityQuestion)
    }
}
