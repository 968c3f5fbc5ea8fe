/*
 * Turns a server-defined menu item's Action into a way to show it: a native screen Intent, a
 * bundled static file viewer, or a Chrome Custom Tab. isActivity and isWebView classify an action
 * by its type and screen strings; getActivityIntent and getWebViewIntent then route it. The
 * isNative flag decides whether the "password" and "account" screens open natively or on the web.
 * The helpers keep no state of their own, but the web pages also read the SDK's current
 * credentials through authorizationHeader each time a page is opened.
 */
package co.tallato.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import co.tallato.R
import co.tallato.acknowledgements.AcknowledgementsActivity
import co.tallato.appnotification.NotificationsActivity
import co.tallato.authentication.AuthenticationActivity
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.customtabs.CustomTabsActivityHelper
import co.tallato.customtabs.CustomTabsHelper
import co.tallato.customtabs.WebViewFallback
import co.tallato.fare_capping.FareCappingActivity
import co.tallato.manage.ManageCardsActivity
import co.tallato.manage.unattach_passes.UnattachedPassesActivity
import co.tallato.menu.MenuActivity
import co.tallato.nativeappsupport.NativeAppSupportActivity
import co.tallato.notification_settings.NotificationSettingsActivity
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.purchase_history.OrderHistoryActivity
import co.tallato.rewards.RewardsActivity
import co.tallato.schedules.SchedulesActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.settings.SettingsActivity
import co.tallato.static_resource.ImageRendererActivity
import co.tallato.static_resource.PdfRendererActivity
import co.tallato.subscriptions.ListSubscriptionsActivity
import co.tallato.ticket_storage.TicketStorageActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.userphoto.AccountPhotoActivity
import co.tallato.voucher_redeem.VoucherRedeemActivity
import co.tallato.webview.WebViewActivity

import java.util.Locale

import kotlin.jvm.JvmStatic

object ActionUtil {
    /**
     * Header name for the credential sent with custom tab intents for the settings and terms
     * pages.
     */
    private const val AUTHORIZATION = "Authorization"

    /**
     * Returns true for any action of type "hyperlink", whatever its screen. Otherwise it matches
     * the screen case-insensitively against the web-hosted pages. "password" and "account" count
     * only when isNative is false, the mirror of their conditions in isActivity. A null or empty
     * screen gives false.
     */
    @JvmStatic
    fun isWebView(action: Action, isNative: Boolean): Boolean {
        // A hyperlink is classified before the screen is read, so a hyperlink with no screen still
        // returns true here.
        if (action.type != null && action.type.equals("hyperlink", ignoreCase = true)) {
            return true
        }
        val screen = action.screen
        return if (TextUtils.isEmpty(screen)) {
            false
        } else screen.equals("linked_accounts", ignoreCase = true) ||
                screen.equals("password", ignoreCase = true) && !isNative ||
                screen.equals("terms_of_service", ignoreCase = true) ||
                screen.equals("account", ignoreCase = true) && !isNative
    }

    /**
     * Type "authentication" wins before the screen is checked, so such an action is an activity
     * even with no screen. Kotlin's nullable String.equals treats a null type as not matching, so
     * a null type falls through to the screen checks. All screen comparisons ignore case, and
     * "password" and "account" count only when isNative is true.
     */
    @JvmStatic
    fun isActivity(action: Action, isNative: Boolean): Boolean {
        val screen = action.screen
        val type = action.type
        return if (type.equals("authentication", ignoreCase = true)) {
            true
        } else if (TextUtils.isEmpty(screen)) {
            false
        } else screen.equals("payment_methods", ignoreCase = true) ||
                screen.equals("purchase_history", ignoreCase = true) ||
                screen.equals("ticket_location", ignoreCase = true) ||
                screen.equals("ticket_voucher", ignoreCase = true) ||
                screen.equals("acknowledgments", ignoreCase = true) ||
                screen.equals("store", ignoreCase = true) ||
                screen.equals("manage", ignoreCase = true) ||
                screen.equals("use_tickets", ignoreCase = true) ||
                screen.equals("settings", ignoreCase = true) ||
                screen.equals("notifications", ignoreCase = true) ||
                screen.equals("more_menu", ignoreCase = true) ||
                screen.equals("native_authentication", ignoreCase = true) ||
                screen.equals("password", ignoreCase = true) && isNative ||
                screen.equals("account", ignoreCase = true) && isNative ||
                screen.equals("voucher_code", ignoreCase = true) ||
                screen.equals("manage_pin", ignoreCase = true) ||
                screen.equals("unattached_passes", ignoreCase = true) ||
                screen.equals("account_photo", ignoreCase = true) ||
                screen.equals("notification_settings", ignoreCase = true) ||
                screen.equals("hacon_schedule", ignoreCase = true) ||
                screen.equals("hacon_nycf_trip_planner", ignoreCase = true) ||
                screen.equals("hacon_trip_planner", ignoreCase = true) ||
                screen.equals("hacon_alarms", ignoreCase = true) ||
                screen.equals("hacon_schedule", ignoreCase = true) ||
                screen.equals("hacon_mobility_map", ignoreCase = true) ||
                screen.equals("hacon_network_maps", ignoreCase = true) ||
                screen.equals("native_schedule", ignoreCase = true) ||
                screen.equals("hacon_alarms", ignoreCase = true) ||
                screen.equals("security_question", ignoreCase = true) ||
                screen.equals("subscriptions", ignoreCase = true) ||
                screen.equals("native_app_support", ignoreCase = true) ||
                screen.equals("native_fare_capping", ignoreCase = true) ||
                screen.equals("rewards", ignoreCase = true)
    }

    /**
     * Builds the Intent for a native screen, or null when the item has no action or isActivity
     * rejects it. Every intent gets a Bundle holding the menu item's title. Authentication actions
     * return early with only that bundle and origin "menu". All other matched screens also get the
     * "origin" and "action" extras after the when block.
     */
    @JvmStatic
    fun getActivityIntent(activity: Activity, menuItem: MenuItem, isNative: Boolean): Intent? {
        val action = menuItem.action
        var intent: Intent? = null
        // isActivity runs first with the same isNative flag, so "password" and "account" reach the
        // when below only in native mode.
        if (action != null && isActivity(action, isNative)) {
            val bundle = Bundle()
            bundle.putString("title", menuItem.title)
            // The authentication branch skips the "action" extra that screen-based intents receive
            // further down.
            if (action.type.equals("authentication", ignoreCase = true)) {
                intent = Intent(activity, AuthenticationActivity::class.java)
                intent.putExtra("origin", "menu")
                intent.putExtras(bundle)
                return intent
            }
            val screen = action.screen
            if (screen != null) {
                // Several branches put "title" again after it was set above; putString replaces
                // the value, so only the last put for a key survives.
                intent = when (screen) {
                    "payment_methods" -> Intent(activity, PaymentMethodsActivity::class.java)
                    "purchase_history" -> Intent(activity, OrderHistoryActivity::class.java)
                    "ticket_voucher" -> Intent(activity, VoucherRedeemActivity::class.java)
                    "ticket_location" -> Intent(activity, TicketStorageActivity::class.java)
                    "acknowledgments" -> Intent(activity, AcknowledgementsActivity::class.java)
                    "native_fare_capping" -> {
                        bundle.putString("title", menuItem.title)
                        Intent(activity, FareCappingActivity::class.java)
                    }
                    "subscriptions" -> {
                        bundle.putString("title", menuItem.title)
                        Intent(activity, ListSubscriptionsActivity::class.java)
                    }
                    "native_schedule" -> Intent(activity, SchedulesActivity::class.java)
                    "native_app_support" -> Intent(activity, NativeAppSupportActivity::class.java)
                    "store" -> Intent(activity, BuyTicketsActivity::class.java)
                    "more_menu" -> Intent(activity, MenuActivity::class.java)
                    "use_tickets" -> Intent(activity, UseTicketsActivity::class.java)
                    "hacon_schedule" -> {
                        bundle.putString("title", "Schedule")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "hacon_trip_planner" -> {
                        bundle.putString("title", "Trip")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "hacon_alarms" -> {
                        bundle.putString("title", "Alarms")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "hacon_mobility_map" -> {
                        bundle.putString("title", "System Map")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "hacon_network_maps" -> {
                        bundle.putString("title", "System Map PDFs")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "hacon_nycf_trip_planner" -> {
                        bundle.putString("title", "Trip")
                        Intent(activity, UseTicketsActivity::class.java)
                    }
                    "manage" -> Intent(activity, ManageCardsActivity::class.java)
                    "security_question" -> {
                        bundle.putString("title", menuItem.title)
                        bundle.putBoolean("SECURITY_QUESTIONS_SETTING", true)
                        Intent(activity, SecurityQuestionActivity::class.java)
                    }
                    "manage_pin" -> {
                        val managePin = Intent(activity, AuthenticationActivity::class.java)
                        bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "MANAGE_PIN")
                        managePin
                    }
                    "unattached_passes" -> {
                        bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "ACCOUNT_MANAGEMENT")
                        Intent(activity, UnattachedPassesActivity::class.java)
                    }
                    "native_authentication" -> Intent(activity, AuthenticationActivity::class.java)
                    "voucher_code" -> {
                        val voucherCode = Intent(activity, AuthenticationActivity::class.java)
                        bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "VOUCHER_CODE")
                        voucherCode
                    }
                    "password" -> {
                        val changePassword = Intent(activity, AuthenticationActivity::class.java)
                        bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "CHANGE_PASSWORD")
                        changePassword
                    }
                    "account_photo" -> Intent(activity, AccountPhotoActivity::class.java)
                    "account" -> {
                        val accountAuthentication = Intent(activity, AuthenticationActivity::class.java)
                        bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "ACCOUNT_MANAGEMENT")
                        accountAuthentication
                    }
                    "settings" -> Intent(activity, SettingsActivity::class.java)
                    "notifications" -> Intent(activity, NotificationsActivity::class.java)
                    "notification_settings" -> Intent(activity, NotificationSettingsActivity::class.java)
                    "rewards" -> {
                        bundle.putString("title", menuItem.title)
                        Intent(activity, RewardsActivity::class.java)
                    }
                    else -> return intent
                }
                // The bundle is copied in first, then "origin" and "action" are added; the bundle
                // never holds those two keys, so neither overwrites it.
                intent.putExtras(bundle)
                intent.putExtra("origin", "menu")
                intent.putExtra("action", menuItem.action!!.screen)
            }
        }
        return intent
    }


    /**
     * Maps a static-resource action to a viewer for a locale-specific bundled file. It returns
     * null when the action is missing, is not a static resource, or is none of PDF, HTML, PNG or
     * JPEG. The viewer intents carry only "title" plus a file name or URL, not the origin or
     * action extras used for native screens.
     */
    @JvmStatic
    fun getStaticResourcesIntent(context: Context, menuItem: MenuItem, localeCode: String): Intent? {
        var staticResourcesIntent: Intent? = null
        val action = menuItem.action
        if (action != null && action.isStaticResource) {
            var filename = action.link
            // Only the part after the last "/" is kept. A link with no slash makes lastIndexOf
            // return -1, so substring(0) keeps the whole link.
            filename = filename?.substring(filename.lastIndexOf("/") + 1)
            var extension = filename?.substring(filename.lastIndexOf(".") + 1)
            var baseFileName = filename?.substring(0, filename.lastIndexOf("."))
            baseFileName = baseFileName?.lowercase(Locale.getDefault())
            // Worked example: a link ending in "docs/Fare_Guide.pdf" with localeCode "en" gives
            // extension "pdf", baseFileName "fare_guide" and localFileName "fare_guide_en.pdf".
            // Only the base name is lowercased; the extension keeps its case.
            val localFileName = baseFileName + "_" + localeCode + "." + extension
            if (action.isPDF) {
                staticResourcesIntent = Intent(context, PdfRendererActivity::class.java)
                staticResourcesIntent.putExtra("title", menuItem.title)
                // PdfRendererActivity receives only the file name, and its value is the same
                // string as localFileName.
                staticResourcesIntent.putExtra("filename", baseFileName +
                        "_" + localeCode + "." + extension)
            } else if (action.isHTML) {
                staticResourcesIntent = Intent(context, WebViewActivity::class.java)
                staticResourcesIntent.putExtra("title", menuItem.title)
                staticResourcesIntent.putExtra("url", "file:///android_asset/$localFileName")
            } else if (action.isPNG || action.isJPEG) {
                staticResourcesIntent = Intent(context, ImageRendererActivity::class.java)
                staticResourcesIntent.putExtra("title", menuItem.title)
                // The image name is built differently from the other two: the locale's hyphens
                // become underscores and the extension is dropped. For example, "en-US" with base
                // "fare_guide" gives "fare_guide_en_us".
                extension = localeCode.replace("-", "_").lowercase(Locale.getDefault())
                staticResourcesIntent.putExtra("filename", "$baseFileName" +
                        "_" + extension)
            }
        }
        return staticResourcesIntent
    }

    /**
     * Opens the action's page immediately through CustomTabsActivityHelper, with WebViewFallback
     * as the fallback handler, rather than building an intent for the caller to start. Hyperlink
     * actions open action.hyperlink with no extra headers. Screen actions open a page under
     * baseUrl with an Authorization header attached.
     */
    @JvmStatic
    fun getWebViewIntent(context: Context, menuItem: MenuItem, baseUrl: String, isNative: Boolean): Intent? {
        var webViewIntent: Intent? = null
        val action = menuItem.action
        if (action != null && isWebView(action, isNative)) {
            if (action.type.equals("hyperlink", ignoreCase = true)) {
                val intent = CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .enableUrlBarHiding()
                        .setShowTitle(true).build()
                // The keep-alive extra is added to the underlying intent before launch, in both
                // branches.
                CustomTabsHelper.addKeepAliveExtra(context, intent.intent)
                CustomTabsActivityHelper.openCustomTab(context, intent, Uri.parse(action.hyperlink),
                        WebViewFallback())
            } else {
                val url: String
                val intent: CustomTabsIntent
                val screen = action.screen
                if (screen != null) {
                    url = when (screen) {
                        "linked_accounts" -> baseUrl + "settings/connections"
                        "notification_settings" -> baseUrl + "settings/notifications"
                        "account" -> baseUrl + "settings/basic"
                        "password" -> baseUrl + "settings/password"
                        "terms_of_service" -> baseUrl + "terms-conditions"
                        else -> return null
                    }
                    intent = CustomTabsIntent.Builder()
                            .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .enableUrlBarHiding()
                            .setShowTitle(true).build()
                    val headers = Bundle()
                    headers.putString(AUTHORIZATION, authorizationHeader)
                    // Browser.EXTRA_HEADERS sends the Bundle's key/value pairs as HTTP request
                    // headers with the page load.
                    intent.intent.putExtra(Browser.EXTRA_HEADERS, headers)
                    CustomTabsHelper.addKeepAliveExtra(context, intent.intent)
                    CustomTabsActivityHelper.openCustomTab(context, intent, Uri.parse(url), WebViewFallback())
                }
            }
        }
        return webViewIntent
    }

    /**
     * Computed on every read, so it reflects the SDK's credentials at the moment a page opens. A
     * user auth token takes priority and gives a Bearer value. With no token but a client id it
     * gives the Client form. With neither it yields an empty string, which is still sent as the
     * header value.
     */
    private val authorizationHeader: String
        get() {
            if (TallatoSDK.SDKUtility.getAuthToken() != null) {
                return " Bearer " + TallatoSDK.SDKUtility.getAuthToken()
            } else if (TallatoSDK.SDKUtility.getClientId() != null) {
                return " Client client_id=" + TallatoSDK.SDKUtility.getClientId()
            }
            return ""
        }
}
