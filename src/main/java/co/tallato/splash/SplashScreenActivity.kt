/*
 * Shows the launch screen: it records the app launch with the tutorial manager and reports
 * accessibility settings to analytics. After a short delay it logs out a pending session if one is
 * flagged, then replaces itself with the ticket screen.
 */
package co.tallato.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseActivity
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK
import co.tallato.tutorial.TutorialManager
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.postDelay
import java.util.Locale
import javax.inject.Inject

class SplashScreenActivity : BaseActivity() {

    @Inject
    lateinit var assetParser: AssetParser
    @Inject
    lateinit var rxUtils: RxUtils
    @Inject
    lateinit var tutorialManager: TutorialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the lateinit fields below are read, or they throw.
        CustomerMobileApp.getComponent().inject(this)
        tutorialManager.appLaunched()
        startAnalytics()
        postDelay(2L) {
            // Logout happens before the next screen starts, so that screen opens without the old
            // session.
            if (TallatoSDK.isAwaitingLogout(applicationContext)) {
                TallatoSDK.logout(applicationContext)
            }
            startActivity(Intent(this@SplashScreenActivity, UseTicketsActivity::class.java))
            // Removing the splash from the back stack keeps Back from returning here.
            finish()
            overridePendingTransition(R.anim.splash_enter_animation, R.anim.splash_exit_animation)
        }
    }

    private fun startAnalytics() {
        val configuration = resources.configuration
        val accessibilityManager = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Either setting counts as enabled and is sent as 1, otherwise 0.
        val isAccessibilityEnabled = if(accessibilityManager.isEnabled || accessibilityManager.isTouchExplorationEnabled) 1 else 0
        val fontSize = configuration.fontScale.toDouble()
        // Any failure while reading the language is reported as an empty string.
        val displayLanguage = try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales.get(0).displayLanguage
            } else {
                Locale.getDefault().displayLanguage
            }
        } catch (e: Exception) {
            ""
        }
        analyticsPlatformAdapter.accessibilityState(isAccessibilityEnabled, fontSize, displayLanguage)
    }
}
