/*
 * Drives the sign-up screen: it publishes the configured form fields, collects the username, email
 * and password into a login map as the user fills them in, registers the user with the submitted
 * form parameters, then fetches an OAuth token with the collected credentials and logs into the
 * SDK. The view learns the outcome through LiveData: userData on login, isEmailVerificationSent
 * when the organization needs a verified email the user lacks, and errorLiveData on failures.
 * updateLoginModel must have been fed before signUp runs, because loginUser reads loginParams.
 * setSecurityQuestions must be called before signUp for the questions to be sent.
 */
package co.tallato.authentication.sign_up

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import com.facebook.login.LoginManager
import java.util.GregorianCalendar
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignUpViewModel @Inject constructor(
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val registerNewUserUseCase: RegisterNewUserUseCase,
    private val getOAuthTokenUseCase: GetOAuthTokenUseCase,
    private val confHelper: ConfHelper,
    private val userAccountRepository: UserAccountRepository
) : BaseViewModel() {

    /**
     * Holds only the username, email and password keys written by updateLoginModel. It is the sole
     * credential source for loginUser.
     */
    private val loginParams = TreeMap<String, String>()
    var isEmailVerificationSent: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Stays null until a resend finishes. Then it is true on success, or false for failure codes
     * other than 122 and 102.
     */
    var isEmailVerificationSuccessful: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = null }
    val formDataLiveData: MutableLiveData<List<Formly>> by lazy { MutableLiveData<List<Formly>>() }
    val userData: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    private var securityQuestionInfoList: List<SecurityQuestionInfo>? = null

    fun setSecurityQuestions(securityQuestions: List<SecurityQuestionInfo>?) {
        securityQuestionInfoList = securityQuestions
    }

    fun getFormData() {
        formDataLiveData.value = confHelper.getSupportedFormlySignUpList()
    }

    fun signUp(params: MutableMap<String, Any>) {
        uiScope.launch {

            // Adds the questions to the caller's own map, and only when some have been set.
            if (securityQuestionInfoList != null)
                params["security_questions"] = securityQuestionInfoList!!

            val value = registerNewUserUseCase.RegisterNewUserRequestValues(params)
            when (val result = registerNewUserUseCase.invoke(value)) {
                is Result.Failure -> {
                    // Only the first error is inspected. Code 102 continues to login exactly as a
                    // successful registration does. Any other code logs out the Facebook session,
                    // clears userData and publishes the error.
                    when (result.bmError.first().code) {
                        102 -> {
                            loginUser()
                        }
                        else -> {
                            LoginManager.getInstance().logOut()
                            userData.value = null
                            errorLiveData.value = result.bmError.first()
                        }
                    }
                }
                else -> {
                    loginUser()
                }
            }
        }
    }

    private fun loginUser() {
        uiScope.launch {
            val values = GetOAuthTokenUseCase.SignInRequestValues(loginParams)
            when (val result = getOAuthTokenUseCase.invoke(values)) {
                is Result.Success -> {
                    // The flag is set only for a non-null, empty list. A null list leaves it
                    // untouched.
                    if (securityQuestionInfoList?.isEmpty() == true)
                        TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                    val res = result.data
                    res?.oauthToken?.let {
                        TallatoSDK.doLogin(it)
                            .map { it.data }
                            ?.subscribe { data ->
                                // This will affect only if the organization requires email verification
                                if(data?.organizationDetails?.requiresEmailVerification != null)
                                    // For example, if verification is required and isEmailVerified
                                    // is false, the flag becomes true and the early return skips
                                    // userData. If isEmailVerified is null, or verification is not
                                    // required, userData receives the user.
                                    if (data.organizationDetails?.requiresEmailVerification == true) {
                                        data.user?.isEmailVerified?.let { emailVerified ->
                                            if (!emailVerified)
                                                return@subscribe isEmailVerificationSent.setValue(
                                                    true
                                                )
                                        }
                                    }
                                userData.value = data.user
                            }
                    }

                }
                is Result.Failure -> {
                    errorLiveData.value = result.bmError.first()
                }
            }
        }
    }

    fun resendVerificationEmail() {
        uiScope.launch {
            when (val result = resendVerificationEmailUseCase.invoke(Unit)) {
                is Result.Success -> {
                    isEmailVerificationSuccessful.value = true
                }
                is Result.Failure -> {
                    // Codes 122 and 102 surface as errors and leave isEmailVerificationSuccessful
                    // unchanged. Every other failure code sets it to false.
                    when (result.bmError.first().code) {
                        122 -> errorLiveData.value = result.bmError.first()
                        102 -> errorLiveData.value = result.bmError.first()
                        else -> {
                            isEmailVerificationSuccessful.value = false
                        }
                    }
                }
            }
        }
    }

    fun updateLoginModel(values: Pair<Formly, String>) {
        // Other form keys are ignored. A repeated key overwrites the earlier value.
        when (values.first.key) {
            "username", "email", "password" -> loginParams[values.first.key] =
                values.second
        }
    }

    fun logAccessTime() {
        // Stores the current moment as the last access time.
        userAccountRepository.insertOrUpdateLastAccessTime(GregorianCalendar())
    }
}
