package co.tallato.elerts

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.AppConstants
import co.tallato.sdk.TallatoSDK
import com.elerts.ecsdk.ui.ECUISDK

/**
 * The elerts module that the app reaches by reflection (AppConstants.ELERTS_UTIL_CLASS_NAME, through
 * Util): it registers the rider and the config's organization with the elerts SDK and notes that in
 * TallatoSDK, reads the organizations, and opens the report screen and the call prompt.
 */
object ElertsUtil {

    @JvmStatic
    fun registerECUIOrg(
        application: Application,
        email: String?,
        firstName: String?,
        lastName: String?,
        mobile: String?,
        uuid: String?,
        onlyUserUpdate: Boolean
    ) {
        ECUISDK.registerUser(email, firstName, lastName, mobile, uuid)
        // An account update only refreshes the rider's details.
        if (!onlyUserUpdate) {
            val organization = CustomerMobileApp.getConf()?.organization ?: return
            ECUISDK.joinOrganization(organization.uuid, organization.displayName)
            TallatoSDK.SDKUtility.setOrgRegisteredForElerts(true)
        }
    }

    @JvmStatic
    fun sendDeviceTokenToElert(context: Context, token: String?) {
        if (token != null) {
            ECUISDK.setDeviceToken(token)
            TallatoSDK.SDKUtility.setDeviceTokenSentToElerts(true)
        }
    }

    @JvmStatic
    fun fetchECUINotifications(context: Context) {
        ECUISDK.fetchMessages()
    }

    @JvmStatic
    fun clearAlerts(context: Context) {
        ECUISDK.clearMessages()
    }

    /**
     * Reads the organizations that the rider is registered with; with launchReport, opens the report
     * screen for the first one, whose result comes back to the activity under ELERTS_REQUEST_CODE.
     */
    @JvmStatic
    fun getOrg(application: Application, activity: Activity?, launchReport: Boolean) {
        val organization = ECUISDK.getOrganizations().firstOrNull() ?: return
        if (launchReport && activity != null) {
            val intent = Intent(activity, ElertsReportActivity::class.java)
                .putExtra(ElertsReportActivity.EXTRA_ORGANIZATION_ID, organization.id)
            activity.startActivityForResult(intent, AppConstants.ELERTS_REQUEST_CODE)
        }
    }

    /** Asks whether to call the organization; yes opens the phone's dialer. */
    @JvmStatic
    fun showCallPromptDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.elerts_call_prompt, CustomerMobileApp.getConf()?.organization?.displayName))
            .setPositiveButton(R.string.elerts_call) { _, _ -> activity.startActivity(Intent(Intent.ACTION_DIAL)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
