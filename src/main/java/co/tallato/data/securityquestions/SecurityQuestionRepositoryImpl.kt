/*
 * Serves security-question reads and updates to the domain layer by forwarding each call unchanged
 * to the injected remote store. The local store and network manager go only to the RepositoryImpl
 * base, and none of these methods consults them. No caching, merging or connectivity check happens
 * here.
 */
package co.tallato.data.securityquestions

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

import javax.inject.Inject

class SecurityQuestionRepositoryImpl @Inject constructor(networkManager: NetworkManager,
                                                        @Remote remoteStore: SecurityQuestionRemoteEntityStore,
                                                        @Local localStore: SecurityQuestionLocalEntityStore) :
        RepositoryImpl<SecurityQuestionRemoteEntityStore, SecurityQuestionLocalEntityStore>(networkManager, remoteStore, localStore), SecurityQuestionRepository {

    override suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse> {
        return remoteStore.getSecurityQuestions()
    }

    override suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse> {
        return remoteStore.getSecurityQuestionOfUser()
    }

    /**
     * The Response from the remote store goes back to the caller as is, with no mapping or local
     * write after the update.
     */
    override suspend fun updateSecurityQuestions(updateSecurityQuestion: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> {
        return  remoteStore.updateSecurityQuestions(updateSecurityQuestion)
    }
}
