/*
 * Hosts the notification settings screen: it sets the toolbar title and places a
 * NotificationSettingsFragment, which slides in, into the R.id.fragment container.
 */
package co.tallato.notification_settings

import android.os.Bundle
import android.transition.Slide
import co.tallato.R
import co.tallato.base.ToolbarActivity
import co.tallato.widgets.util.replaceFragment

class NotificationSettingsActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_notification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.screen_title_notification))
        val nextScreenFragment = NotificationSettingsFragment()
        // The transition is set before replaceFragment adds the fragment, so it applies when the
        // fragment enters.
        nextScreenFragment.enterTransition = Slide()
        replaceFragment(nextScreenFragment, R.id.fragment)
    }
}
