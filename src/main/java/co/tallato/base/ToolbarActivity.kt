/*
 * Provides a base screen that injects dependencies, inflates the subclass's layout, makes the
 * toolbar the action bar with a configured up arrow and tints the status bar. Subclasses supply
 * getLayoutRes, and the layout is expected to hold a view with id toolbar. The menu callbacks get
 * default answers, so subclasses override only the ones they need. A successful result for
 * TALNOLOR_ACTIVITY_REQUEST_CODE becomes a product or fare extra for BuyTicketsActivity, and then
 * this screen closes.
 */
package co.tallato.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.MenuClickManager
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * A base activity that has a {@link Toolbar} with a back button.
 */
abstract class ToolbarActivity : BaseActivity(), MenuClickManager {

    @Inject
    lateinit var confHelper: ConfHelper

    override fun shouldUseTaskStack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before the toolbar setup below, because confHelper is read for
        // the up arrow drawable and the status bar color.
        CustomerMobileApp.component
                .inject(this)

        setContentView(getLayoutRes())
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(confHelper.upArrowDrawable)
        }
        // The ?. call lets layouts without a coordinatorLayout skip the status bar tint.
        val layout = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
        layout?.setStatusBarBackgroundColor(confHelper.statusBarColor)
    }

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    override fun onMenuItemClicked(item: MenuItem): Boolean {
        return false
    }

    override fun onWebViewItemRequiresConnection(): Boolean {
        return false
    }

    override fun onActionSheetClicked(actionSheetType: String?) {
         // no - op
    }

    override fun onLogOutInitiated() {
         // no - op
    }

    override fun onLogInInitiated() {
         // no - op
    }

    override fun getAttachedActivity(): Activity {
        return this
    }

    /**
     * A null title is shown as an empty string, and only a non-empty title is announced to
     * accessibility services.
     */
    protected open fun setToolbarTitle(title: String?) {
        supportActionBar?.let {
            it.title = title ?: ""
        }
        title?.let {
            if (title.isNotEmpty()) {
                makeAnnouncementForTitle(title)
            }
        }
    }

    /**
     * Makes the toolbar focusable and important for accessibility, then asks it to announce the
     * title aloud.
     */
    open fun makeAnnouncementForTitle(title: String) {
        (findViewById<Toolbar>(R.id.toolbar)).let {
            it.isFocusable=(true)
        }

        (findViewById<Toolbar>(R.id.toolbar)).let {
            it.importantForAccessibility=(View.IMPORTANT_FOR_ACCESSIBILITY_YES) }
        (findViewById<Toolbar>(R.id.toolbar)).let {
            it.announceForAccessibility(
                title
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
        // Results for other request codes stop after the super call; for this request, a non-OK
        // result only closes the screen.
        if (requestCode == AppConstants.TALNOLOR_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Timber.d("Hacon BuyTickets Callback")
                val intent = Intent(this, BuyTicketsActivity::class.java)
                val serviceLevel = data?.extras?.getString("serviceLevel")
                // If serviceLevel mentions product_uuid or fare_id, it is parsed as JSON and that
                // key's value is sent, e.g. {"product_uuid":"a1"} gives product_uuid a1; any other
                // text is sent whole as product_uuid.
                if(serviceLevel != null && !serviceLevel.contains("buyPass")){
                    if(serviceLevel.contains("product_uuid")){
                        intent.putExtra("product_uuid", getValueFromJson("product_uuid", serviceLevel))
                    } else if(serviceLevel.contains("fare_id")){
                        intent.putExtra("fare_id", getValueFromJson("fare_id", serviceLevel))
                    } else {
                        intent.putExtra("product_uuid", serviceLevel)
                    }
                } else {
                    // When serviceLevel is missing or contains buyPass, a fare_id extra wins over
                    // product_uuid; if neither exists, BuyTicketsActivity starts with no
                    // identifier.
                    val fareId = data?.extras?.getString("fare_id")
                    if(fareId != null) {
                        intent.putExtra("fare_id", fareId)
                    } else {
                        val productUuid = data?.extras?.getString("product_uuid")
                        if(productUuid != null)
                            intent.putExtra("product_uuid", productUuid)
                    }
                }

                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Returns null for a null payload, for text that is not a JSON object, or for an object
     * lacking the key; the exception is printed, not rethrown.
     */
    private fun getValueFromJson(key: String, payload: String?): String? {
        if (payload == null) {
            return null
        }
        var result: String? = null
        val jsonObject: JSONObject?
        try {
            jsonObject = JSONObject(payload)
            result = jsonObject.getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }
}
