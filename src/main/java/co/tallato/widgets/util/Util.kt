/*
 * Static helpers for pixel conversion, one-shot layout callbacks, HTML parsing, action bar height,
 * screen brightness, spoken-feedback detection, screen size and linear range mapping. The same
 * object also holds wrappers that use reflection to call static methods on a helper class looked
 * up by name at runtime. Every reflective wrapper catches any Exception and only prints the stack
 * trace, so a missing class or method makes the call do nothing. Both registration paths,
 * regUserAndOrgForECUI and userUpdate, go through registerUserAndOrg, which clears alerts before
 * it registers. registerECUINotifications sends the device token until the SDK reports it sent,
 * and after that fetches notifications instead.
 */
package co.tallato.widgets.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.accessibility.AccessibilityManager
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User

object Util {

    /**
     * Uses the system display density, not any app context's, and adds 0.5 to round to the nearest
     * pixel for positive input: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates
     * to 26.
     */
    @JvmStatic
    fun dpToPx(dp: Double): Int {
        val system: Resources = Resources.getSystem()
        return (dp * system.displayMetrics.density + 0.5).toInt()
    }

    interface LayoutDoneListener<V : View> {
        fun onLayoutFinished(view: V)
    }

    /**
     * The view must be non-null or the !! throws; if its observer is no longer alive, no listener
     * is added and the callback never fires.
     */
    @JvmStatic
    fun <V : View> registerForLayout(view: V?, cb: LayoutDoneListener<V>) {
        val vto = view!!.viewTreeObserver
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing through the view's current observer instead of the captured one
                    // avoids calling a dead observer, and removing before the callback makes it
                    // fire only once.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    cb.onLayoutFinished(view)
                }
            })
        }
    }

    fun fromHtml(source: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }

    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        // Calculate ActionBar height
        return calculateActionBarHeight(context)
    }

    /**
     * The 56 fallback is used as-is in pixels when the theme does not resolve actionBarSize; a
     * resolved 56dp at density 3 becomes 168 px.
     */
    private fun calculateActionBarHeight(context: Context): Int {
        var actionBarHeight = 56 // Fallback value
        val tv = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return actionBarHeight
    }

    fun getSystemBrightness(activity: Activity?): Float {
        // The 0.5 stays when the activity is null or the setting is missing. A value read from the
        // setting (0 to 255) is scaled to the window's 0 to 1.
        var deviceBrightness = 0.5f
        if (activity != null) {
            try {
                // For example, a stored setting of 128 gives 128 / 255, about 0.502.
                deviceBrightness =
                    Settings.System.getFloat(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
            } catch (e: Settings.SettingNotFoundException) {
                // keep the default brightness
            }
        }
        return deviceBrightness
    }

    // True if accessibility is enabled and a service with spoken feedback is active
    @JvmStatic
    fun isTalkBackAccessibilityEnabled(context: Context?): Boolean {
        // The safe cast returns false when the context is null or the service is not an
        // AccessibilityManager.
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        // Spoken feedback counts only while accessibility is enabled and at least one enabled
        // service declares FEEDBACK_SPOKEN.
        return if (am.isEnabled) {
            am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
        } else false
    }

    @JvmStatic
    fun sendTokenToECUI(context: Context?, refreshedToken: String?) {
        try {
            // Static method, so the receiver is null; a null context or token is passed through
            // unchanged.
            Class.forName("co.tallato.elerts.ElertsUtil")
                .getMethod("sendDeviceTokenToElert", Context::class.java, String::class.java)
                .invoke(null, context, refreshedToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onlyuserUpdate is false for first registration and true from userUpdate;
     * Boolean::class.javaPrimitiveType is needed so getMethod matches a primitive boolean
     * parameter rather than a boxed one.
     */
    private fun registerUserAndOrg(
        application: Application?,
        email: String?,
        fName: String?,
        lName: String?,
        mPhone: String?,
        uuid: String?,
        onlyuserUpdate: Boolean
    ) {
        try {
            invokeECUIUtilMethod("clearAlerts", /*context = */application?.applicationContext, /*activity = */null)
            Class.forName("co.tallato.elerts.ElertsUtil")
                .getMethod(
                    "registerECUIOrg",
                    Application::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType
                )
                .invoke(null, application, email, fName, lName, mPhone, uuid, onlyuserUpdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun regUserAndOrgForECUI(application: Application) {
        // Runs only for a logged-in user not yet registered; if reading the user info throws, the
        // user stays null and registration is skipped.
        if (!TallatoSDK.SDKUtility.isClientAndOrgRegisteredForElerts() && TallatoSDK.isLoggedIn()) {
            var userInfo: User? = null
            try {
                userInfo = TallatoSDK.SDKUtility.getUserInfo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (userInfo != null) {
                registerUserAndOrg(
                    application,
                    userInfo.email,
                    userInfo.firstName,
                    userInfo.lastName,
                    userInfo.mobile,
                    userInfo.uuid,
                    false
                )
            }
        }
    }

    @JvmStatic
    fun registerECUINotifications(context: Context?) {
        // The token is sent first; once the SDK reports it as sent, later calls fetch
        // notifications instead.
        if (!TallatoSDK.SDKUtility.isDeviceTokenSentToElerts()) {
            sendTokenToECUI(context, TallatoSDK.SDKUtility.getDeviceToken())
        } else {
            invokeECUIUtilMethod("fetchECUINotifications", context, null)
        }
    }

    @JvmStatic
    fun getResId(resName: String, c: Class<*>): Int {
        return try {
            // Reads a static int field named resName from c, such as an R class; any exception,
            // including a missing field, yields -1.
            val idField = c.getDeclaredField(resName)
            idField.getInt(idField)
        } catch (e: Exception) {
            e.printStackTrace()
            -1 // returned if the resource is not found
        }
    }

    @JvmStatic
    fun invokeECUIUtilMethod(methodName: String, context: Context?, activity: Activity?) {
        try {
            val elertsUtilClass = Class.forName("co.tallato.elerts.ElertsUtil")
            // Each known name selects the parameter type it is looked up with, and only the
            // matching argument (context or activity) is passed; any other name does nothing.
            when (methodName) {
                "fetchECUINotifications" -> elertsUtilClass.getMethod(methodName, Context::class.java).invoke(null, context)
                "showCallPromptDialog" -> elertsUtilClass.getMethod(methodName, Activity::class.java).invoke(null, activity)
                "clearAlerts" -> elertsUtilClass.getMethod(methodName, Context::class.java).invoke(null, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getClass(className: String): Class<*>? {
        return try {
            // Only two names are recognised; for the second, the result is the class stored in its
            // static MessageListClass field, not the named class itself, and any other name
            // returns null.
            when (className) {
                "co.tallato.elerts.ElertsReportActivity" -> Class.forName("co.tallato.elerts.ElertsReportActivity")
                "com.elerts.ecsdk.ui.ECUISDK" -> {
                    val ecuiSDKClass: Class<*> = Class.forName("com.elerts.ecsdk.ui.ECUISDK")
                    ecuiSDKClass.getField("MessageListClass").get(null) as Class<*>
                }
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null // returned if the class is not found
        }
    }

    @JvmStatic
    fun userUpdate(application: Application?, user: User?) {
        if (user != null) {
             registerUserAndOrg(
                 application,
                 user.email,
                 user.firstName,
                 user.lastName,
                 user.mobile,
                 user.uuid,
                 true
             )
        }
    }

    @JvmStatic
    fun getOrgs(application: Application, activity: Activity?, launchReport: Boolean) {
        try {
            Class.forName("co.tallato.elerts.ElertsUtil").getMethod(
                "getOrg",
                Application::class.java,
                Activity::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, application, activity, launchReport)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    public fun getScreenSize(activity: Activity): Point {
        // On API 30 and later, system bar insets are subtracted even when the bars are hidden:
        // bounds of 1080x2400 with insets of 80 top and 48 bottom give 1080x2272. Older versions
        // use the default display metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            Point(windowMetrics.bounds.width() - insets.left - insets.right, windowMetrics.bounds.height() - insets.top - insets.bottom)
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    @JvmStatic
    public fun mapValueFromRangeToRange(
            value: Double,
            fromLow: Double,
            fromHigh: Double,
            toLow: Double,
            toHigh: Double
    ): Double {
        // Linear interpolation that also extrapolates: 5 in 0..10 mapped to 100..200 gives 100 +
        // 0.5 * 100 = 150. Equal fromLow and fromHigh divide by zero, giving Infinity or NaN
        // rather than an exception.
        return toLow + (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow)
    }

    @JvmStatic
    public fun navigationDrawerWidth(actionBarHeight:Int): Int {
        // For example, an action bar height of 168 gives 840.
        return actionBarHeight * 5
    }
}
