/*
 * Describes the account endpoints as a Retrofit interface: login, password and PIN changes,
 * profile read and update, registration, verification, deactivation, wallet transfers and Velocia
 * sign-in. Methods marked suspend pause until the response body is parsed, while the others return
 * a Deferred that the caller must await to get the result. The leading slash in each path makes
 * Retrofit resolve it from the host root and ignore any path in the base URL.
 */
package co.tallato.data.net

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface CoroutineAccountApi {

    @POST("/users/login")
    suspend fun getLoginOAuthToken(@Body login: Map<String, String>): Response<SignInResponse>

    @PUT("/users/change_password")
    fun changePasswordAsync(@Body params: Map<String, String>): Deferred<BMResponse>

    @POST("/users/reset_password_request")
    suspend fun resetPassword(@Body params: Map<String, String>): Response<Any>

    @GET("/users/self")
    fun getUserAsync(): Deferred<ApiResponse<UserProfileData>>

    @PUT("/users")
    fun updateUserAsync(
        @Body request: Map<String, String>
    ): Deferred<BMResponse>

    @POST("/transfer_wallet_funds/")
    fun transferWalletFundsToCcAsync(
        @Body request: Map<String, String>
    ): Deferred<BMResponse>

    @POST("/users/deactivate")
    fun deleteAccountAsync(
        @Body request: Map<String, String>
    ): Deferred<BMResponse>

    @POST("/users/resend_account_verification")
    suspend fun resendVerificationEmail(
    ): Response<Any>

    @POST("/users")
    suspend fun register(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>

    @POST("/third_party/velocia/users/sign_in")
    suspend fun loginToVelocia(@Body velociaLoginRequest: VelociaLoginRequest):
            Response<VelociaLoginData>

    @PUT("/users/update_phone_pin")
    suspend fun changePin(@Body changePinRequest: ChangePinRequest): Response<ChangePinData>
}
