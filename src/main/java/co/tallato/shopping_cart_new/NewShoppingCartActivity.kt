/*
 * Shows the shopping cart screen and changes where the back button leads depending on how the
 * screen was opened. onCreate reads two boolean extras into fields, and onBackPressed checks them.
 * One flag leads to a trip planner activity that is found and set up by reflection. The other
 * leads to the ticket store screen. With neither flag set, the default back behavior runs.
 */
package co.tallato.shopping_cart_new

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.ToolbarActivity
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.Util

class NewShoppingCartActivity : ToolbarActivity() {
    private var isFromHacon: Boolean = false
    private var isFromDeepLnk: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_shopping_cart
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.screen_title_shopping_cart))
        // Absent extras default to false.
        isFromHacon = intent.getBooleanExtra("fromHacon", false)
        isFromDeepLnk = intent.getBooleanExtra("fromDeepLink", false)
    }

    override fun onBackPressed() {
        // When both extras are true, the trip planner branch wins.
        if (isFromHacon) {
            startHaconTripPlannerScreen()
        } else if (isFromDeepLnk) {
            startStoreScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only passes the result to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun startHaconActivity(intent: Intent) {
        // Assigning flags replaces any flags already set on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // onActivityResult only passes results on to the superclass.
        startActivityForResult(intent,
                AppConstants.TALNOLOR_ACTIVITY_REQUEST_CODE)
    }

    private fun startHaconTripPlannerScreen() {
        val haconIntent: Intent
        haconIntent = Intent()
        try {
            // Class.forName throws if the class is not in the app, and the exception is caught
            // below.
            haconIntent.setClass(this, Class.forName("co.tallato.hacon.HaconActivity"))
            // the menu provider lives in an optional module, so it is looked up by reflection
            val menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider")
            // The static getInstance is invoked with a null receiver. Its arguments are a drawer
            // width derived from the action bar height, confHelper, this activity as the
            // MenuClickManager argument and analyticsPlatformAdapter. The returned object is cast
            // to Parcelable so it can travel as an intent extra.
            haconIntent.putExtra(
                "de.talnolor.app.menu.drawer",
                menuProviderClass.cast(
                    menuProviderClass.getMethod(
                        "getInstance",
                        Int::class.javaObjectType,
                        ConfHelper::class.java,
                        MenuClickManager::class.java,
                        AnalyticsPlatformAdapter::class.java
                    ).invoke(
                        null,
                        Util.navigationDrawerWidth(Util.getActionBarHeight(this)),
                        confHelper,
                        this,
                        analyticsPlatformAdapter
                    )
                ) as Parcelable
            )
            haconIntent.action = "de.talnolor.android.ACTION_SHOW_CONNECTION"
            startHaconActivity(haconIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startStoreScreen() {
        val intent: Intent
        intent = Intent(this, BuyTicketsActivity::class.java)
        startActivity(intent)
        // Finishing removes the cart from the back stack, so back from the store does not return
        // here.
        finish()
    }
}
