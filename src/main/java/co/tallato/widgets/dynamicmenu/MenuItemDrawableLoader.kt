/*
 * Maps a menu item's icon name to an Android drawable resource id. Unknown, null or empty names
 * give -1. A name must match a key exactly, including case. The object keeps no state, so calls
 * can come in any order and from any thread.
 */
package co.tallato.widgets.dynamicmenu

import co.tallato.R

/**
 * Singleton with no fields; its one lookup depends only on its argument.
 */
object MenuItemDrawableLoader {

    @JvmStatic
    fun getDrawableIdRes(menuItem: String?) = when {
        // Null and "" both return -1 here, the same value as the inner else. The check also
        // smart-casts menuItem to a non-null String for the inner when.
        menuItem.isNullOrEmpty() -> -1
        else -> when (menuItem) {
            "voucher_code_filled", "ticket_voucher_filled" -> R.drawable.ic_voucher_code_filled
            "cart_filled" -> R.drawable.ic_cart_filled
            "at_filled" -> R.drawable.ic_at_filled
            "facebook_filled" -> R.drawable.ic_facebook_filled
            "twitter_filled" -> R.drawable.ic_twitter_filled
            "timetable_filled" -> R.drawable.timetable_material
            "check_balance_filled" -> R.drawable.ic_payment_filled
            "award_filled" -> R.drawable.ic_award_filled
            "add_to_cart_filled" -> R.drawable.ic_add_to_cart_filled
            "camera_filled" -> R.drawable.ic_camera_filled
            "feedback_filled" -> R.drawable.ic_feedback_filled
            "document_filled" -> R.drawable.ic_document_filled
            "facebook_color" -> R.drawable.ic_facebook_color
            "unattached_passes_filled" -> R.drawable.ic_unattach_pass
            "assistant_filled" -> R.drawable.ic_assistant_filled
            "profile_filled" -> R.drawable.ic_profile_filled
            "twitter_color" -> R.drawable.ic_twitter_color
            "enter_filled" -> R.drawable.ic_enter_filled
            "clock_filled" -> R.drawable.ic_clock_filled
            "phone_filled" -> R.drawable.ic_phone_filled
            "warning_filled" -> R.drawable.ic_warning_filled
            "more_dots_filled" -> R.drawable.more_dots_material
            "instagram_color" -> R.drawable.ic_instagram_color
            "check_balance_empty" -> R.drawable.ic_payment_empty
            "change_pin_filled" -> R.drawable.ic_pin_filled
            "map_points_filled" -> R.drawable.ic_map_points_filled
            "lost_and_found_filled" -> R.drawable.ic_lost_and_found_filled
            "push_notification_filled" -> R.drawable.ic_push_notification_filled
            "home_filled" -> R.drawable.ic_home_filled
            "youtube_color" -> R.drawable.youtube_color
            "alarm_filled" -> R.drawable.ic_alarm_filled
            "subscription_filled" -> R.drawable.ic_subscription_ticket_filled
            "youtube_filled" -> R.drawable.ic_youtube_filled
            "parking_filled" -> R.drawable.ic_parking_filled
            "security_empty" -> R.drawable.ic_security
            "mail_filled" -> R.drawable.ic_email_filled
            "fare_capping_filled" -> R.drawable.ic_farecapping_filled
            "multiple_tickets_filled" -> R.drawable.ic_multiple_tickets_filled
            "flickr_color" -> R.drawable.ic_flickr_color
            "gear_filled" -> R.drawable.ic_gear_filled
            "connections_filled" -> R.drawable.ic_connections_filled
            "foursquare_color" -> R.drawable.foursquare_color
            "bell_filled" -> R.drawable.ic_bell_filled
            "terms_filled" -> R.drawable.ic_terms_filled
            "payment_card_filled" -> R.drawable.ic_payment_card_filled
            "change_pin_empty" -> R.drawable.ic_pin_empty
            "unlocked_filled" -> R.drawable.ic_unlock_filled
            "account_photo_filled" -> R.drawable.ic_account_photo_filled
            "help_filled" -> R.drawable.ic_help_filled
            "pinterest_color" -> R.drawable.ic_pinterest_color
            "survey_empty" -> R.drawable.ic_survey_filled
            "bus_filled" -> R.drawable.ic_bus_filled
            "keyhole_shield_filled" -> R.drawable.ic_shield_key_filled
            "support_filled" -> R.drawable.ic_support_filled
            "security_filled" -> R.drawable.ic_shield_question_filled
            "cloud_filled" -> R.drawable.ic_cloud_filled
            "submit_report_filled" -> R.drawable.ic_report_problem_filled
            "exit_filled" -> R.drawable.ic_exit_filled
            "info_filled" -> R.drawable.ic_info_filled
            "report_transit_security_filled" -> R.drawable.ic_report_transit_security_issue_filled
            "survey_filled" -> R.drawable.ic_survey_filled
            "notifications_filled" -> R.drawable.ic_notification_setting_filled
            else -> -1
        }
    }
}
