package co.tallato.appnotification

import android.os.Bundle
import android.transition.Slide
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

class NotificationsActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_notification

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavigationViewCheckedItem("settings")
        setToolbarTitle(R.string.screen_title_notification)

        val notificationFragment = NotificationFragment()
        notificationFragment.enterTransition = Slide()
        replaceFragment(this, notificationFragment, R.id.fragment)
    }
}
