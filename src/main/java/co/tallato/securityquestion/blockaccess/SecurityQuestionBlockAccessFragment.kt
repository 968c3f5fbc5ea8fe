/*
 * Reuses the security question setting screen with its sign-out button turned on, and sends back
 * presses to the hosting activity's exit dialog.
 */
package co.tallato.securityquestion.blockaccess

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment
import co.tallato.use_tickets.BackHandler

class SecurityQuestionBlockAccessFragment : SecurityQuestionSettingFragment(),
    BackHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, which the fragment lifecycle runs before the view is created.
        isSignOutButtonRequired = true
    }

    override fun onBackPressed(): Boolean {
        (activity as MasterActivity).showExitDialog()
        return false
    }
}
