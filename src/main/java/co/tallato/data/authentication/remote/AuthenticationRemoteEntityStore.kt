/*
 * Declares the remote calls for sign-in, registration, passwords, vouchers, account deletion and
 * the user profile. It mixes three call styles: suspend functions that return a Response,
 * functions that return a Deferred the caller must await, and one rx Observable. Implementations
 * inherit the remote store contract from RemoteEntityStore.
 */
package co.tallato.data.authentication.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.ApiResponse
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.api_response_data.UserProfileData
import kotlinx.coroutines.Deferred
import rx.Observable

interface AuthenticationRemoteEntityStore : RemoteEntityStore {

    suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData>

    suspend fun loginToVelocia(velociaLoginRequest: VelociaLoginRequest): Response<VelociaLoginData>

    suspend fun getOauthToken(loginParams: Map<String, String>): Response<SignInResponse>

    suspend fun registerNewUser(params: Map<String, Any?>): Response<Any>

    suspend fun resetPassword(params: Map<String, String>): Response<Any>

    /**
     * Not suspending: the request is represented by the returned Deferred, and its BMResponse is
     * only available once the caller awaits it.
     */
    fun changePassword(params: Map<String, String>): Deferred<BMResponse>

    /**
     * Only this call returns an rx Observable, so its result comes through a subscription instead
     * of a coroutine.
     */
    fun submitVoucherCode(params: Map<String, String>): Observable<BMResponse>

    fun deleteAccountAsync(cardUuid: String): Deferred<BMResponse>

    suspend fun resendVerificationEmail(): Response<Any>

    fun getUserAsync(): Deferred<ApiResponse<UserProfileData>>

    fun updateUserAsync(params: Map<String, String>): Deferred<BMResponse>

}
