/*
 * Describes one menu entry: its texts, two image names, an authentication flag, an Action and a
 * local hide flag. Gson fills it from JSON, and it is copied between components as a Parcelable.
 * writeToParcel writes the fields one after another and Creator reads them back by position, so
 * the field order in both must stay the same. Action is written and read in the middle through its
 * own parcel code.
 */
package co.tallato.sdk.model.menu

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Action

import com.google.gson.annotations.SerializedName

/**
 * shouldHide has no SerializedName, so Gson matches it by its Kotlin name. It is a var so callers
 * can change it after loading.
 */
data class MenuItem(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("selected_image") val selectedImage: String,
    @SerializedName("requires_authentication") val requiresAuthentication: Boolean = false,
    @SerializedName("unselected_image") val unselectedImage: String,
    @SerializedName("action") val action: Action,
    var shouldHide: Boolean = false
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            // subtitle may be null. writeString accepts null and readString returns it, which is
            // why the reader uses no !! on this field alone.
            writeString(subtitle)
            writeString(selectedImage)
            // True is stored as 1 and false as 0. The reader treats any nonzero int as true.
            writeInt(if (requiresAuthentication) 1 else 0)
            writeString(unselectedImage)
            // Action is written inline with no null marker or length, so its record must be read
            // at exactly this point in Creator.
            action.writeToParcel(this, 0)
            writeInt(if (shouldHide) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // Named arguments are evaluated in the order written at the call site, and that order
            // matches the write order; moving one argument would make it read another field's
            // data. Each !! throws NullPointerException if a required string comes back null.
            return MenuItem(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                selectedImage = parcel.readString()!!,
                requiresAuthentication = parcel.readInt() != 0,
                unselectedImage = parcel.readString()!!,
                action = parcelableCreator<Action>().createFromParcel(parcel) as Action,
                shouldHide = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constants are plain string values: most end in _filled or _empty, seven end in _color,
     * and four are capitalized titles.
     */
    companion object {

        // CONSTANTS
        const val FEEDBACK = "feedback_filled"
        const val SUBSCRIPTION_CODE = "subscription_filled"
        const val TERMS = "terms_filled"
        const val TICKET_VOUCHER = "ticket_voucher_filled"
        const val CHECK_BALANCE_EMPTY = "check_balance_empty"
        const val CHECK_BALANCE_FILLED = "check_balance_filled"
        const val WARNING_CODE = "warning_filled"
        const val ENTER_EMPTY = "enter_empty"
        const val ENTER_FILLED = "enter_filled"
        const val SURVEY_EMPTY = "survey_empty"
        const val SURVEY_FILLED = "survey_filled"
        const val PIN_EMPTY = "change_pin_empty"
        const val PIN_FILLED = "change_pin_filled"
        const val SECURITY_QUESTIONS_FILLED = "security_filled"
        const val SECURITY_QUESTIONS_EMPTY = "security_empty"
        const val REPORT_PROBLEM_EMPTY = "submit_report_filled"
        const val REPORT_TRANSIT_SECURITY_ISSUE = "report_transit_security_filled"
        const val VOUCHER_CODE = "voucher_code_filled"
        const val HELP = "help_filled"
        const val HOME = "home_filled"
        const val ADD_TO_CART_FILLED = "add_to_cart_filled"
        const val ALARMS_FILLED = "alarm_filled"
        const val MAIL = "mail_filled"
        const val DOCUMENT_FILLED = "document_filled"
        const val PHONE = "phone_filled"
        const val BELL_FILLED = "bell_filled"
        const val CAMERA = "camera_filled"
        const val CART_FILLED = "cart_filled"
        const val CLOCK = "clock_filled"
        const val EXIT_FILLED = "exit_filled"
        const val INFO_FILLED = "info_filled"
        const val LOST_AND_FOUND = "lost_and_found_filled"
        const val MORE_DOTS = "more_dots_filled"
        const val NOTIFICATIONS_FILLED = "notifications_filled"
        const val PAYMENT_CARD_FILLED = "payment_card_filled"
        const val PROFILE_FILLED = "profile_filled"
        const val ACCOUNT_PHOTO = "account_photo_filled"
        const val FACEBOOK = "facebook_filled"
        const val TWITTER = "twitter_filled"
        const val YOUTUBE = "youtube_filled"
        const val CONNECTIONS_FILLED = "connections_filled"
        const val MAP_POINTS_FILLED = "map_points_filled"
        const val FARE_CAPPING_FILLED = "fare_capping_filled"
        const val UNLOCKED_FILLED = "unlocked_filled"
        const val PRIVACY = "keyhole_shield_filled"
        const val CLOUD_FILLED = "cloud_filled"
        const val MULTIPLE_TICKETS_FILLED = "multiple_tickets_filled"
        const val ASSISTANT = "assistant_filled"
        const val BUS = "bus_filled"
        const val PARKING = "parking_filled"
        const val AT = "at_filled"
        const val TIMETABLE = "timetable_filled"
        const val UNATTACHED_PASSES = "unattached_passes_filled"
        const val SUPPORT = "support_filled"
        const val AWARD_FILLED = "award_filled"
        const val GEAR_FILLED = "gear_filled"
        const val FACEBOOK_COLOR = "facebook_color"
        const val TWITTER_COLOR = "twitter_color"
        const val FOURSQUARE_COLOR = "foursquare_color"
        const val YOUTUBE_COLOR = "youtube_color"
        const val FLICKR_COLOR = "flickr_color"
        const val PINTEREST_COLOR = "pinterest_color"
        const val INSTAGRAM_COLOR = "instagram_color"
        const val TIMETABLES = "Timetables"
        const val SCHEDULE = "Schedule"
        const val TRIP_PLANNER = "Trip Planner"
        const val DART_SITE = "DART Site"
        const val PUSH_NOTIFICATION = "push_notification_filled"

        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = Creator()
    }
}
