/*
 * Declares the account and sign-in operations the domain layer needs from a data source, in three
 * calling styles. Voucher submission returns an RxJava Observable. User update, password change,
 * profile fetch and account deletion return Deferred values that the caller must await. The rest
 * are suspend functions that return Response.
 */
package co.tallato.domain.repository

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

interface AuthenticationRepository : Repository {
    fun submitVoucherCode(params: Map<String, String>): Observable<BMResponse>
    fun updateUserAsync(params: Map<String, String>): Deferred<BMResponse>
    fun changePassword(params: Map<String, String>): Deferred<BMResponse>
    /**
     * Unlike the other map-taking methods, this one accepts nullable Any values, so fields may be
     * passed as null or as non-string types.
     */
    suspend fun registerNewUser(params: Map<String, Any?>): Response<Any>
    fun getUserAsync(): Deferred<ApiResponse<UserProfileData>>
    suspend fun resetPassword(params: Map<String, String>): Response<Any>
    suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData>
    /**
     * Login parameters are a plain string map, so the compiler does not check the key names.
     */
    suspend fun getOauthToken(loginParams: Map<String, String>): Response<SignInResponse>
    suspend fun resentVerificationEmail(): Response<Any>
    suspend fun loginToVelocia(velociaLoginRequest: VelociaLoginRequest): Response<VelociaLoginData>
    fun deleteAccountAsync(cardUuid: String): Deferred<BMResponse>
}
