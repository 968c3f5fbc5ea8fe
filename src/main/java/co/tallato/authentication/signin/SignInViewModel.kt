/*
 * Runs the sign-in screen. It trades credentials or an external access token for an OAuth token,
 * then logs in through the SDK with that token and reports each outcome through LiveData fields
 * that the screen observes. getOauthToken builds a request map from its arguments plus device and
 * app details, calls the token use case, and on success passes the token to signIn.
 * loadingLiveData is set true at the start and set false on the failure paths and on the
 * email-confirmation branch. signIn keeps a cancel action that onCleared runs later, while
 * separate coroutines load the unread count, record the access time and resend the verification
 * email.
 */
package co.tallato.authentication.signin

import android.os.Build

import androidx.lifecycle.MutableLiveData

import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase
import co.tallato.domain.interactor.notification.GetNotificationsUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.model.common.User

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignInViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val oAuthTokenUseCase: GetOAuthTokenUseCase,
    private val identifiersRepository: IdentifiersRepository,
    private val userAccountRepository: UserAccountRepository
) : BaseViewModel() {

    val unreadNotificationLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val resendVerificationLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val emailConfirmationLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    val signInSuccessLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    val invalidUserNamePasswordLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Holds the action that unsubscribes the SDK login subscription. It is null until signIn
     * subscribes, and stays null if the SDK chain yields null.
     */
    private var cancelLogin: (() -> Unit)? = null

    fun loadNotification() = uiScope.launch {
        val result = getNotificationsUseCase(Unit)
        if (result is Result.Success) {
            // Counts notifications whose read flag is false, so three notifications with one read
            // give 2. Null data or a null list gives 0, and a failed result leaves the previous
            // value in place.
            val unreadNotificationCount = result.data?.notifications?.count { !it.read } ?: 0
            unreadNotificationLiveData.value = unreadNotificationCount
        }
    }

    fun logAccessTime() = uiScope.launch {
        userAccountRepository.insertOrUpdateLastAccessTime(GregorianCalendar())
    }

    fun resendVerificationEmail() = uiScope.launch {
        loadingLiveData.value = true
        val result = resendVerificationEmailUseCase(Unit)
        if (result is Result.Success) {
            loadingLiveData.value = false
            resendVerificationLiveData.value = R.string.msg_verification_email_sent
        } else if (result is Result.Failure) {
            loadingLiveData.value = false
            resendVerificationLiveData.value = R.string.msg_problem_sending_verification_email
        }
    }

    fun getOauthToken(
        displayName: String?,
        email: String?,
        password: String?,
        signInType: String?,
        accessToken: String?
    ) = uiScope.launch {
        loadingLiveData.value = true
        val signInRequest = GetOAuthTokenUseCase.SignInRequestValues(
            buildQueryMap(
                displayName, email, password, signInType, accessToken
            )
        )
        val result = oAuthTokenUseCase(signInRequest)
        if (result is Result.Success) {
            // A success with a null token only hides the spinner, and no error is posted.
            result.data?.oauthToken?.let { signIn(it) } ?: run { loadingLiveData.value = false }
        } else if (result is Result.Failure) {
            // Only the first error in the list is inspected. Any code other than 401 goes to
            // errorLiveData, which comes from BaseViewModel.
            loadingLiveData.value = false
            // 401 means the credentials were rejected
            if (result.bmError.first().code == 401) {
                invalidUserNamePasswordLiveData.value = true
            } else errorLiveData.value = result.bmError.first()
        }
    }

    private fun signIn(oauthToken: String) = uiScope.launch {
        // Each call overwrites cancelLogin, so onCleared can cancel only the most recent
        // subscription. Only the unsubscribe lambda is stored, not the subscription itself.
        cancelLogin = TallatoSDK.doLogin(oauthToken).map { it.data }
            ?.subscribe({ user ->
                if (user.organizationDetails?.requiresEmailVerification == true && user.user?.isEmailVerified == false) {
                    loadingLiveData.value = false
                    emailConfirmationLiveData.value = Unit
                } else
                    signInSuccessLiveData.value = user.user
            }, {
                loadingLiveData.value = false
                errorLiveData.value = BMError.fromThrowable(it)
            })?.let { subscription -> { subscription.unsubscribe() } }
    }

    override fun onCleared() {
        // Unsubscribes the pending login so its callbacks stop writing to this ViewModel's
        // LiveData once it is cleared.
        cancelLogin?.invoke()
        super.onCleared()
    }

    fun setProgressBarVisibility(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    private fun buildQueryMap(
        displayName: String?,
        email: String?,
        password: String?,
        signInType: String?,
        accessToken: String?
    ): Map<String, String> {
        // Null arguments are skipped, so a token-based sign-in with a null password sends no
        // password key.
        val queryMap = HashMap<String, String>()
        queryMap.addIfNotNullValue("first_name", displayName)
        queryMap.addIfNotNullValue("email", email)
        queryMap.addIfNotNullValue("login_type", signInType)
        queryMap.addIfNotNullValue("password", password)
        queryMap.addIfNotNullValue("access_token", accessToken)
        return prepareQueryMap(queryMap)
    }

    private fun prepareQueryMap(queryMap: MutableMap<String, String>): Map<String, String> {
        var encodedModel: String? = null
        try {
            // The model name is URL-encoded as UTF-8. If encoding throws, both the device_model
            // and device_nickname keys are left out.
            encodedModel = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // These device fields are written after the caller's values, so they replace any keys with
        // the same names.
        queryMap["device_os_version"] = Build.VERSION.RELEASE
        queryMap["device_os"] = "android"
        queryMap["osi"] =
            TallatoSDK.SDKUtility.getDeviceOsi()
        if (encodedModel != null) queryMap["device_model"] = encodedModel
        if (encodedModel != null) queryMap["device_nickname"] = encodedModel
        // The attribute is added only when the repository returns a value.
        val attribute = identifiersRepository.getAttribute("aii")
        if (null != attribute) {
            queryMap["aii"] = attribute
        }
        queryMap["app_version"] =
            TallatoSDK.SDKUtility.getAppVersion()
        queryMap["client_id"] = TallatoSDK.SDKUtility.getClientId()
        val deviceTime =
            ApiUtility.getSFromCalendar(Calendar.getInstance())
        // The device time is left out when the calendar conversion returns null.
        if (deviceTime != null) queryMap["device_time"] = deviceTime
        return queryMap
    }

    /**
     * Returns the same map so calls can be chained. The callers here ignore the return value.
     */
    private fun <K, V> MutableMap<K, V>.addIfNotNullValue(key: K, value: V?): MutableMap<K, V> {
        value?.let { put(key, it) }
        return this
    }

    fun clearLiveData() {
        // Uses postValue, so the reset is queued for the main thread rather than applied at once.
        // Resetting the error to null and the flag to false keeps a stale rejection from being
        // delivered to observers that attach later.
        errorLiveData.postValue(null)
        invalidUserNamePasswordLiveData.postValue(false)
    }
}
