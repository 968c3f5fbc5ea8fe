/*
 * Represents one action parsed from JSON by Gson, with each field reading the key named in its
 * @SerializedName. @Parcelize generates the Parcelable code from the constructor properties. The
 * companion collects known string values. The computed properties classify the action by its type
 * or by the extension at the end of link.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import co.tallato.sdk.model.menu.MenuGroup

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    @SerializedName(value = "type")
    val type: String? = null,
    @SerializedName(value = "screen")
    var screen: String? = null,
    @SerializedName(value = "hyperlink")
    val hyperlink: String? = null,
    @SerializedName(value = "menu_groups")
    val menuGroups: List<MenuGroup> = mutableListOf(),
    @SerializedName(value = "phone")
    val phone: String? = null,
    @SerializedName(value = "email")
    val email: String? = null,
    @SerializedName(value = "android_store")
    val androidStore: String? = null,
    @SerializedName(value = "link")
    val link: String? = null,
    @SerializedName(value = "action_sheet")
    val actionSheet: String? = null
) : Parcelable
{
    // The type checks below compare against six of these values, and the extension checks compare
    // against PDF, PNG, HTML, JPEG and JPG. All of these comparisons ignore case.
    companion object {
        const val ACCOUNT = "account"
        const val LINKED_ACCOUNTS = "linked_accounts"
        const val MORE_INFORMATION = "more_menu"
        const val STORE = "store"
        const val SETTINGS = "settings"
        const val NATIVE_APP_SUPPORT = "native_app_support"
        const val HTML = "html"
        const val PDF = "pdf"
        /**
         * This value uses a hyphen, and isStaticResource only ignores case, so a type of
         * "static_resource" would not match.
         */
        const val STATIC_RESOURCE = "static-resource"
        const val PNG = "png"
        const val JPEG = "jpeg"
        const val JPG = "jpg"
        const val TERMS_OF_SERVICE = "terms_of_service"
        const val NOTIFICATION_SETTINGS = "notification_settings"
        const val PASSWORD = "password"
        const val MANAGE_PIN = "manage_pin"
        const val SECURITY_QUESTION = "security_question"
        const val UPASS_VALIDATION = "upass_validation"
        /**
         * INIT_FARE_CAPPING holds "fare_capping" while FARE_CAPPING holds "native_fare_capping".
         */
        const val INIT_FARE_CAPPING = "fare_capping"
        const val FARE_CAPPING = "native_fare_capping"
        const val ACKNOWLEDGMENTS = "acknowledgments"
        const val SUBSCRIPTION = "subscriptions"
        const val REWARDS = "rewards"
        const val TICKET_VOUCHER = "ticket_voucher"
        const val PURCHASE_HISTORY = "purchase_history"
        const val TRANSFER_VIRTUAL_CARD = "transfer_virtual_card"
        const val BLOCK_UNBLOCK_CARD = "block_unblock_card"
        const val REMOVE_PHYSICAL_CARD = "remove_physical_card"
        const val UNATTACHED_PASSES = "unattached_passes"
        const val USE_TICKETS = "use_tickets"
        const val CARD_HISTORY = "card_history"
        const val NOTIFICATION = "notifications"
        const val AVAILABLE_PASSES = "available_passes"
        const val AUTOLOADS = "autoloads"
        const val PASS_AUTO_RENEWALS = "pass_auto_renewals"
        const val ACCOUNT_PHOTO = "account_photo"
        const val PAYMENT_METHODS = "payment_methods"
        const val AUTHENTICATION = "authentication"
        const val VOUCHER_CODE = "voucher_code"
        const val TRANSFER_BALANCE = "transfer_balance"
        const val PHONE = "phone"
        const val HYPERLINK = "hyperlink"
        const val ACTION_SHEET = "action_sheet"
        const val ELERTS_ACTION_SHEET = "elerts_action_sheet"
        const val EMAIL = "email"
        const val DISPLAY_GROUP = "display_group"
        const val MANAGE = "manage"
        const val TICKET_STORAGE = "ticket_location"

        const val DEEP_LINK = "deep_link"

        // Settings screens
        const val NOTIFICATION_SETTINGS_ACTION_URL = "settings/notifications"
        const val PASSWORD_ACTION_URL = "settings/password"
        const val LINKED_ACCOUNTS_ACTION_URL = "settings/connections"
        const val ACCOUNT_ACTION_URL = "settings/basic"
        /**
         * Unlike the other action URL values, this path has no "settings/" prefix.
         */
        const val TERMS_OF_SERVICE_ACTION_URL = "terms-conditions"

        // Screens for HaCoN
        const val HACON_ALARM = "hacon_alarms"
        const val HACON_TRIP_PLANNER = "hacon_trip_planner"
        const val HACON_NYCF_TRIP_PLANNER = "hacon_nycf_trip_planner"
        const val HACON_SCHEDULE = "hacon_schedule"
        const val HACON_SYSTEM_MAP = "hacon_mobility_map"
        const val HACON_SYSTEM_MAP_PDF = "hacon_network_maps"
        /**
         * This holds the same "hacon_schedule" string as HACON_SCHEDULE, so any check against one
         * also matches the other, and the two cannot be told apart.
         */
        const val HACON_NEXT_DEPARTURE = HACON_SCHEDULE

        const val NATIVE_AUTHENTICATION = "native_authentication"
        const val NATIVE_SCHEDULE = "native_schedule"
    }

    /**
     * These checks determine the action type or the file extension of the link
     * */
    val isMenuGroup: Boolean
        get() = type != null && type.equals(DISPLAY_GROUP, ignoreCase = true)
    // In every type check here, a null type gives false and case is ignored, so a type of "Email"
    // or "EMAIL" still counts as an email action.
    val isEmail: Boolean
        get() = type != null && type.equals(EMAIL, ignoreCase = true)
    val isActionSheet: Boolean
        get() = type != null && type.equals(ACTION_SHEET, ignoreCase = true)
    val isPhone: Boolean
        get() = type != null && type.equals(PHONE, ignoreCase = true)
    val isDeepLink: Boolean
        get() = type != null && type.equals(DEEP_LINK, ignoreCase = true)
    val isStaticResource: Boolean
        get() = type != null && type.equals(STATIC_RESOURCE, ignoreCase = true)
    // Compares the text after the last dot in link, ignoring case. With no dot, lastIndexOf
    // returns -1, so the whole link is compared. A null link gives false through the nullable
    // equals. For example, "docs/guide.PDF" yields "PDF", which matches.
    val isPDF: Boolean
        get() = link?.substring(link.lastIndexOf(".") + 1).equals(PDF, ignoreCase = true)
    val isPNG: Boolean
        get() = link?.substring(link.lastIndexOf(".") + 1).equals(PNG, ignoreCase = true)
    val isHTML: Boolean
        get() = link?.substring(link.lastIndexOf(".") + 1).equals(HTML, ignoreCase = true)
    // True for either the "jpeg" or the "jpg" extension, so "photo.jpg" and "photo.JPEG" both
    // count.
    val isJPEG: Boolean
        get() = link?.substring(link.lastIndexOf(".") + 1).equals(JPEG, ignoreCase = true)
                || link?.substring(link.lastIndexOf(".") + 1).equals(JPG, ignoreCase = true)
}
