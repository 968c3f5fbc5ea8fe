package co.tallato.authentication

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.tallato.R
import co.tallato.appnotification.NotificationsActivity
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.authentication.manage_pin.ManagePinFragment
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

class AuthenticationActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_authentication

    override fun shouldReduceFontSizeToDefaultIfLarge(): Boolean = true

    override fun useToolbar(): Boolean = true

    override fun useHamburgerMenu(): Boolean = true

    companion object {

        const val EXTRA_KEY_DEFAULT_SCREEN: String = "EXTRA_KEY_DEFAULT_SCREEN"

    }

    var deepLinkUrl: String? = null
    private var unreadNotificationsCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(false,false, "authentication"))
        
        val orderData = intent?.extras?.getString("origin")
        deepLinkUrl = intent?.extras?.getString("deepLinkUrl")

        var fragment = if (intent.hasExtra(EXTRA_KEY_DEFAULT_SCREEN)) {
            when (intent.getStringExtra(EXTRA_KEY_DEFAULT_SCREEN)) {
                "CHANGE_PASSWORD" -> ChangePasswordFragment.newInstance()
                "MANAGE_PIN" -> ManagePinFragment.newInstance()
                "ACCOUNT_MANAGEMENT" -> AccountManagementFragment.newInstance()
                "INIT_DELETE_ACCOUNT" -> InitDeleteAccountFragment.newInstance()
                "DELETE_ACCOUNT" -> DeleteAccountFragment.newInstance()
                "VOUCHER_CODE" -> VoucherCodeFragment.newInstance()
                else -> SignInFragment.newInstance(orderData)
            }
        } else SignInFragment.newInstance(orderData)

            replaceFragment(this, fragment, R.id.fragment)
    }

    fun enableOrDisableDrawerHack(enable: Boolean) {
        enableOrDisableDrawer(enable)
    }

    fun onUnreadNotificationsCountChanged(unreadNotificationsCount: Int) {
        this.unreadNotificationsCount = unreadNotificationsCount
        invalidateOptionsMenu()
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            enableOrDisableDrawerHack(false)
            supportActionBar?.title = getString(R.string.sign_in_signin)
            fragmentManager.popBackStack()
        } else {
            setResult(106, Intent())
            super.onBackPressed()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (confHelper.isNotificationEnabled) {
            menuInflater.inflate(R.menu.menu_use_tickets, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (confHelper.isNotificationEnabled) {
            val item = menu.findItem(R.id.action_notifications)
            item.setActionView(R.layout.menu_item_notifications_layout)
            val badge = item.actionView.findViewById<TextView>(R.id.tv_notifications_count)
            badge.backgroundTintList = ColorStateList.valueOf(confHelper.headerThemeAccentColor)
            if (unreadNotificationsCount != 0) {
                val unreadNotificationsCountString = unreadNotificationsCount.toString()
                badge.visibility = View.VISIBLE
                badge.contentDescription = resources.getQuantityString(R.plurals.notifications_count, unreadNotificationsCount, unreadNotificationsCount)
                badge.text = unreadNotificationsCountString
            } else badge.visibility = View.GONE
            item.actionView.findViewById<ImageView>(R.id.iv_notifications).apply {
                setImageDrawable(ContextCompat.getDrawable(this@AuthenticationActivity, R.drawable.ic_bell_filled))
                imageTintList = ColorStateList.valueOf(confHelper.headerThemePrimaryTextColor)
                contentDescription = this@AuthenticationActivity.resources.getString(R.string.screen_title_notification)
            }
            item.actionView.setOnClickListener {
                startActivity(Intent(this@AuthenticationActivity, NotificationsActivity::class.java))
            }
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        deepLinkUrl = intent?.extras?.getString("deepLinkUrl")
    }
}
