/*
 * Implements the authentication repository by forwarding each call, with its arguments unchanged,
 * to the remote entity store inherited from RepositoryImpl. Results come back in three shapes:
 * suspend functions return a Response directly, changePassword and the Async methods return a
 * Deferred that the caller must await, and submitVoucherCode returns an RxJava Observable.
 */
package co.tallato.data.authentication

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.ApiResponse
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred

import rx.Observable

@Singleton
class AuthenticationRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteStore: AuthenticationRemoteEntityStore,
        @Local localStore: AuthenticationLocalEntityStore
) : RepositoryImpl<AuthenticationRemoteEntityStore, AuthenticationLocalEntityStore>(networkManager, remoteStore, localStore), AuthenticationRepository {

    /**
     * Every method asserts remoteStore with !!, so any call throws NullPointerException if the
     * base class holds null there; no method here falls back to the local store.
     */
    override suspend fun getOauthToken(loginParams: Map<String, String>): Response<SignInResponse> = remoteStore!!.getOauthToken(loginParams)

    override suspend fun resetPassword(params: Map<String, String>): Response<Any> = remoteStore!!.resetPassword(params)

    override fun submitVoucherCode(params: Map<String, String>): Observable<BMResponse> = remoteStore!!.submitVoucherCode(params)

    override suspend fun registerNewUser(params: Map<String, Any?>): Response<Any> = remoteStore!!.registerNewUser(params)

    /**
     * changePassword and deleteAccountAsync return the store's Deferred directly with no error
     * handling here, so failures surface only when the caller awaits it.
     */
    override fun changePassword(params: Map<String, String>): Deferred<BMResponse> = remoteStore!!.changePassword(params)

    override fun deleteAccountAsync(cardUuid: String): Deferred<BMResponse> = remoteStore!!.deleteAccountAsync(cardUuid)

    /**
     * Calls the store's resendVerificationEmail; the repository keeps the interface's
     * resentVerificationEmail name.
     */
    override suspend fun resentVerificationEmail(): Response<Any> = remoteStore!!.resendVerificationEmail()

    override fun getUserAsync(): Deferred<ApiResponse<UserProfileData>> = remoteStore!!.getUserAsync()

    override fun updateUserAsync(params: Map<String, String>): Deferred<BMResponse> = remoteStore!!.updateUserAsync(params)

    override suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData> = remoteStore!!.changePin(changePinRequest)

    override suspend fun loginToVelocia(velociaLoginRequest : VelociaLoginRequest): Response<VelociaLoginData> = remoteStore!!.loginToVelocia(velociaLoginRequest)
}
