/*
 * Implements the authentication remote store by passing each call to the API clients inherited
 * from AccountRestApiStore. Most calls go through coroutineAccountApi, and voucher submission goes
 * through overtureRestApi. Some calls change the caller's map before sending it. The login map
 * gets device and app fields added. The registration and update maps have their empty strings
 * replaced with null. Callers must therefore pass mutable maps and should expect them to be
 * changed afterwards.
 */
package co.tallato.data.authentication.remote

import android.app.Application
import android.os.Build
import android.text.TextUtils
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.AccountRestApiStore
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.ApiResponse
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Singleton, so one instance and its inherited API clients are shared by every injector of
 * AuthenticationRemoteEntityStore.
 */
@Singleton
class AuthenticationRemoteEntityStoreImpl @Inject constructor(
    accountRestApi: AccountRestApi,
    overtureRestApi: OvertureRestApi,
    private val application: Application,
    coroutineAccountApi: CoroutineAccountApi,
    private val identifiersRepository: IdentifiersRepository
) : AccountRestApiStore(
    context = application,
    accountRestApi = accountRestApi,
    overtureRestApi = overtureRestApi,
    coroutineAccountApi = coroutineAccountApi
), AuthenticationRemoteEntityStore {
    override suspend fun loginToVelocia(velociaLoginRequest: VelociaLoginRequest): Response<VelociaLoginData> {
        return coroutineAccountApi.loginToVelocia(velociaLoginRequest)
    }

    override suspend fun getOauthToken(loginParams: Map<String, String>): Response<SignInResponse> {
        // The cast requires the caller's map to be mutable, because prepareQueryMap writes the
        // device fields into that same map. Its return value is ignored because it is the same map
        // object that is sent on the next line.
        prepareQueryMap(loginParams as MutableMap<String, String>)
        return coroutineAccountApi.getLoginOAuthToken(loginParams)
    }


    override suspend fun registerNewUser(params: Map<String, Any?>): Response<Any> {
        // Empty strings are sent as null
        for (entry in params.entries) {
            // Only String values are checked. For example, {"email": "", "age": 0} becomes
            // {"email": null, "age": 0}. setValue changes entries in place without adding or
            // removing keys, so the iteration is not disturbed. The map must be mutable.
            if (entry.value is String && TextUtils.isEmpty(entry.value as String)) {
                (entry as MutableMap.MutableEntry<String, Any?>).setValue(null)
            }
        }
        return coroutineAccountApi.register(params)
    }


    private fun prepareQueryMap(queryMap: MutableMap<String, String>): Map<String, String> {
        // Spaces and other reserved characters in the model name are URL-encoded. If UTF-8
        // encoding is reported as unsupported, the model falls back to an empty string.
        val model: String = try {
            URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

        // Keys the caller already set with these names are overwritten by the device values below.
        queryMap["device_os_version"] = android.os.Build.VERSION.RELEASE
        queryMap["device_os"] = "android"
        queryMap["osi"] = TallatoSDK.SDKUtility.getDeviceOsi()
        queryMap["device_model"] = model
        queryMap["device_nickname"] = model
        // "aii" is only added when the repository returns a non-null value. Otherwise the key is
        // left as the caller had it.
        identifiersRepository.getAttribute("aii")?.let { queryMap.put("aii", it) }
        queryMap["app_version"] = TallatoSDK.SDKUtility.getAppVersion()
        queryMap["client_id"] = TallatoSDK.SDKUtility.getClientId()
        // device_time is only set when ApiUtility produces a non-null string for the current time.
        ApiUtility.getSFromCalendar(Calendar.getInstance())?.let { queryMap["device_time"] = it }
        return queryMap
    }

    override suspend fun resetPassword(params: Map<String, String>): Response<Any> {
        return coroutineAccountApi.resetPassword(params)
    }

    override fun changePassword(params: Map<String, String>): Deferred<BMResponse> {
        return coroutineAccountApi.changePasswordAsync(params)
    }

    override suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData> {
        return coroutineAccountApi.changePin(changePinRequest)
    }

    override fun submitVoucherCode(params: Map<String, String>): Observable<BMResponse> {
        // errorHandlingTransformer comes from the base store and is applied to the voucher stream
        // before it reaches subscribers.
        return overtureRestApi.postVoucherCode(params)
            .compose(errorHandlingTransformer)
    }

    override fun deleteAccountAsync(cardUuid: String): Deferred<BMResponse> {
        // The account to delete is identified to the API only by the card UUID, sent under the key
        // credit_card_uuid.
        val params = HashMap<String, String>()
        params["credit_card_uuid"] = cardUuid
        return coroutineAccountApi.deleteAccountAsync(params)
    }

    override suspend fun resendVerificationEmail(): Response<Any> {
        return coroutineAccountApi.resendVerificationEmail()
    }

    override fun getUserAsync(): Deferred<ApiResponse<UserProfileData>> {
        return coroutineAccountApi.getUserAsync()
    }

    override fun updateUserAsync(params: Map<String, String>): Deferred<BMResponse> {
        // Empty strings are sent as null
        for (entry in params.entries) {
            // TextUtils.isEmpty is true for both null and "", so values that were already null
            // also end up null. The cast to a nullable entry type lets the map send nulls even
            // though its declared type has non-null String values.
            if (TextUtils.isEmpty(entry.value)) {
                (entry as MutableMap.MutableEntry<String, String?>).setValue(null)
            }
        }
        return coroutineAccountApi.updateUserAsync(params)
    }
}
