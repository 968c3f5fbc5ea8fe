/*
 * Shows the settings screen with its navigation entry checked and its title taken from config, and
 * passes the outcome of an activity started with ELERTS_REQUEST_CODE to the hosted
 * SettingsFragment as a dialog.
 */
package co.tallato.settings

import android.content.Intent
import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.helpers.AppConstants

class SettingsActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")
        setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("settings"))
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_settings
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == AppConstants.ELERTS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val elertErrorMessage: String? = data.extras?.getString("elert_error_message", null)
            // Bundle.getInt yields 0 when the key is absent, so this is null only if there are no
            // extras.
            val elertErrorCode: Int? = data.extras?.getInt("elert_error_code")

            // The layout must host a SettingsFragment under R.id.fragment, or this cast throws.
            val settingsFragment: SettingsFragment = supportFragmentManager.findFragmentById(R.id.fragment) as SettingsFragment
            // Success is inferred solely from the absence of an error message.
            settingsFragment.showElertsDialog(elertErrorMessage == null, elertErrorMessage, elertErrorCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
