/*
 * Backs the settings screen. loadMenuGroups takes the signed-in or signed-out menu groups from
 * ConfHelper, chosen by TallatoSDK login state, and posts them to settingListLiveData.
 * checkUserInfo asks BMNetwork for the user and turns reported errors into domain BMError values
 * on errorLiveData; cleanUp cancels that request. checkIfSecurityQuestionsAreAnswered emits on
 * enforceSecurityQuestionsLiveData when the checker reports no answers, guarded by a flag that
 * lasts for the view model's lifetime.
 */
package co.tallato.settings

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.BMError
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback
import co.tallato.securityquestion.SecurityQuestionCheckListener
import co.tallato.securityquestion.UserSecurityQuestionChecker
import javax.inject.Inject

class SettingsViewModel @Inject constructor() : BaseViewModel() {

    val settingListLiveData: MutableLiveData<List<MenuGroup>> by lazy { MutableLiveData<List<MenuGroup>>() }
    val enforceSecurityQuestionsLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    /**
     * This is set on the first empty report and never cleared, so the prompt fires at most once
     * per view model instance however often the check runs.
     */
    private var isSecurityQuestionsDisplayed = false

    @Inject
    lateinit var bmNetwork: BMNetwork
    @Inject
    lateinit var configHelper: ConfHelper
    @Inject
    lateinit var userSecurityQuestionChecker: UserSecurityQuestionChecker

    fun checkUserInfo() {

        bmNetwork.getUser(object : BaseNetworkRequestCallback() {

            override fun onNetworkRequestSuccessWithResponse(response: Any) {

            }

            override fun onNetworkRequestSuccessWithError(errors: BMError) {
                // The SDK error is converted to the domain BMError with the same code and message
                // before it is posted.
                errorLiveData.value = co.tallato.domain.model.common.BMError(errors.code, errors.message)
            }

            override fun <T : Any?> onNetworkRequestSuccessWithResponse(list: ArrayList<T>) {

            }

            override fun onNetworkRequestSuccessfullyCompleted() {

            }

            override fun onNetworkRequestSuccessWithUnexpectedError() {

            }

            override fun onNetworkRequestSuccessWithDeviceTimeError() {
                // 50011: device time error code
                errorLiveData.value = co.tallato.domain.model.common.BMError(50011, null)
            }

        })
    }

    fun cleanUp() {

        bmNetwork.cancelGetUser()
    }

    fun checkIfSecurityQuestionsAreAnswered() {

        userSecurityQuestionChecker.checkIfEmpty(object : SecurityQuestionCheckListener {
            override fun onEmpty() {
                if (!isSecurityQuestionsDisplayed) {
                    isSecurityQuestionsDisplayed = true
                    // Unit carries no data, so observers react to the emission itself.
                    enforceSecurityQuestionsLiveData.value = Unit
                }
            }
        })
    }

    fun loadMenuGroups() {

        val groups = configHelper.getSupportedSettingsList()

        // Login state is read at call time, so the list only reflects a sign-in or sign-out once
        // this method is called again.
        if (TallatoSDK.isLoggedIn()) {
            settingListLiveData.value = groups.signedInMenuGroups

        } else {
            settingListLiveData.value = groups.signedOutMenuGroups
        }
    }
}
