/*
 * Groups the fixed strings of the analytics layer into nested objects: build service identifiers,
 * display labels, screen names, order, sign-in, payment, status, pass and storage kinds, event
 * names, one user property and event parameter keys. Every member is a compile-time string
 * constant, so callers reach it as AnalyticsPlatformsContract.Group.NAME and can use it as a when
 * branch, as the factory does with the Firebase identifier. The Firebase adapter repeats values
 * such as "sign_in" and "login_status" as its own literals instead of reading them from here, so
 * changing a value here does not change what that adapter sends.
 */
package co.tallato.analytics

/**
 * The private constructor stops the outer class from being created elsewhere; it only serves as a
 * namespace for the nested objects.
 */
class AnalyticsPlatformsContract private constructor() {

    /**
     * Compared with BuildIdentifier.service in AnalyticsPlatformsFactory; the comparison is exact
     * and case-sensitive, so only the lowercase "firebase" yields a platform.
     */
    object BuildIdentifier {
        const val FIREBASE = "firebase"
    }

    /**
     * Title-case labels with spaces, unlike the snake_case values of the other groups; APP_NAME is
     * the one entry written in capitals with an underscore.
     */
    object AnalyticsPlatformEntry {
        const val ADD_TO_CART_OVERLAY = "Add To Cart Overlay"
        const val SUCCESS = "Success"
        const val SETTINGS = "Settings"
        const val NATIVE_ACCOUNT = "Native Account"
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
        const val APP_NAME = "APP_NAME"
        const val GOT_IT = "Got It"
        const val HEADER_BUTTON = "Header button"
        const val SHOW_ME_LATER = "Show Me Later"
        const val TICKET_STORAGE_TUTORIAL_SCREEN = "Ticket Storage Tutorial Screen"
        /**
         * Differs in case from Parameters.SOURCE ("source"), so the two are not interchangeable as
         * keys or in string comparisons.
         */
        const val SOURCE = "Source"
    }

    /**
     * Screen names in snake_case, the form used as "source" values in events.
     */
    object Screen {
        const val MENU = "menu"
        const val STORE = "store"
        const val CHECKOUT = "checkout"
        const val SHOPPING_CART = "shopping_cart"
        const val USE_TICKETS = "use_tickets"
        const val WALLET = "wallet"
        const val FARE_MEDIUM = "fare_medium"
        const val HACON = "hacon"
        const val PAYMENT = "payment"
        const val ORDER = "order"
        const val SCHEDULES = "schedules"
        const val NOTIFICATION = "notification"
        const val SETTINGS = "settings"
        const val REPURCHASE = "repurchase"
        const val EXPRESS_CHECKOUT = "express_checkout"
        /**
         * The value "fare_medium_manage" does not follow the constant name; only the value is ever
         * compared or sent.
         */
        const val MANAGE_CARD = "fare_medium_manage"
    }

    object OrderType {
        const val LOAD_FARE_MEDIUM = "load_fare_medium"
        const val PASSES = "passes"
        const val LOAD_WALLET = "load_wallet"
    }

    /**
     * Lowercase sign-in kinds, distinct from the title-case labels in AnalyticsPlatformEntry such
     * as "Facebook", so a comparison between the two groups never matches.
     */
    object SignInType {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
        const val NATIVE = "native"
        const val APPLE = "apple"
    }

    /**
     * GOOGLE_PAY here has the same value "google_pay" as PaymentType.GOOGLE_PAY, so a received
     * value alone does not show which group produced it.
     */
    object ExpressCheckout {
        const val GOOGLE_PAY = "google_pay"
        const val BUY_NOW = "buy_now"
    }

    /**
     * WALLET shares the value "wallet" with Screen.WALLET.
     */
    object PaymentType {
        const val WALLET = "wallet"
        const val GOOGLE_PAY = "google_pay"
        const val PAYPAL = "paypal"
        const val DOT_PAY = "dot_pay"
        const val PAY_NEAR_ME = "pay_near_me"
        const val IDEAL = "ideal"
        const val INCOMM = "incomm"
        const val CARD = "card"
    }

    /**
     * Status values; the adapter sends status as a free string and adds "error_message" only when
     * a non-empty message is given, cut to its first 100 characters, so a 150-character message
     * arrives as 100.
     */
    object Status {
        const val SUCCESS = "success"
        const val FAILURE = "failure"
    }

    object PassType {
        const val AVAILABLE = "available"
        const val ACTIVE = "active"
        const val HISTORY = "history"
    }

    object TicketStorage {
        const val CLOUD = "cloud"
        const val DEVICE = "device"
    }

    /**
     * Event names; a constant name does not always match its value, e.g. USE_TICKETS_SCREEN_OPENED
     * is "use_tickets_screen_displayed" and ACTIVATE_TICKET is "activate_pass", so trace logged
     * events by value.
     */
    object Events {
        const val UPDATE_OPTION_SELECTED = "update_option_selected"
        const val LANGUAGE_CHANGED = "language_changed"
        const val FONT_SIZE_CHANGED = "font_size_changed"
        const val DEFAULT_STORAGE_CHANGED = "default_ticket_storage_changed"
        /**
         * Same string as Parameters.VOICE_OVER_ENABLED: here it names an event, there a parameter
         * key; the adapter uses it in both roles, in voiceOverEnabled and accessibilityState.
         */
        const val VOICE_OVER_ENABLED = "voice_over_enabled"
        const val PAYMENT_METHODS_LOADED = "payment_methods_loaded"
        const val DEFAULT_PAYMENT_LOADING_COMPLETED = "default_payment_loading_completed"
        const val ACCESSIBILITY_STATE = "accessibility_state"
        const val SIGN_UP = "sign_up"
        const val SIGN_IN = "sign_in"
        const val SIGN_OUT = "sign_out"
        const val FORGOT_PASSWORD = "forgot_password"
        const val UPDATE_PROFILE = "profile_updated"
        const val ACCOUNT_PHOTO_UPDATED = "account_photo_updated"
        const val CHANGE_PASSWORD = "password_changed"
        const val SIGN_IN_SCREEN_DISPLAYED = "sign_in_screen_displayed"
        const val SIGN_UP_SCREEN_DISPLAYED = "sign_up_screen_displayed"
        const val ACCOUNT_PHOTO_SCREEN_DISPLAYED = "account_photo_screen_displayed"
        const val USE_SCREEN_DISPLAYED = "use_screen_displayed"
        const val USE_TICKETS_SCREEN_OPENED = "use_tickets_screen_displayed"
        const val ACTIVATE_TICKET = "activate_pass"
        const val DISPLAY_TICKET = "display_pass"
        const val FEATURE_VIEW_TICKET_DETAILS = "feature_view_ticket_details"
        const val FEATURE_SEND_TICKET = "feature_send_ticket"
        const val FEATURE_REPURCHASE = "feature_repurchase"
        const val FEATURE_RESEND_RECEIPT = "feature_resend_receipt"
        const val RECEIPT_SCREEN_DISPLAYED = "receipt_screen_displayed"
        const val STORE_SCREEN_DISPLAYED = "store_screen_displayed"
        const val VIEW_STORE_SELECTED = "view_store_selected"
        const val PRODUCT_PURCHASED = "product_purchased"
        const val FARE_MEDIUMS_LOADED = "fare_mediums_loaded"
        const val FARE_CAPPING_DISPLAYED = "fare_capping_screen_displayed"
        const val FARE_MEDIUMS_TO_ATTACH_PASS_SCREEN_DISPLAYED = "fare_mediums_to_attach_pass_displayed"
        const val ADD_PASSES_TO_FARE_MEDIUM = "add_passes_to_faremedium_selected"
        const val CREATE_VIRTUAL_CARD_SCREEN_DISPLAYED = "create_virtual_card_screen_displayed"
        const val CREATE_VIRTUAL_CARD = "create_virtual_card"
        const val LINK_EXISTING_CARD = "feature_link_existing_card"
        const val LINK_CARD_SCREEN_DISPLAYED = "link_physical_card_screen_displayed"
        const val TRANSFER_VIRTUAL_CARD = "feature_transfer_virtual_card"
        const val LOAD_MONEY = "load_money"
        const val CARD_HISTORY_DISPLAYED = "card_history_screen_displayed"
        const val SAVE_AUTO_LOAD = "save_auto_load"
        const val REMOVE_AUTO_LOAD = "remove_auto_load"
        const val BLOCK_UNBLOCK_CARD_SCREEN_DISPLAYED = "block_unblock_card_screen_displayed"
        const val CART_SCREEN_DISPLAYED = "shopping_cart_screen_displayed"
        const val ITEM_REMOVED = "cart_item_removed"
        const val CHECKOUT_SCREEN_DISPLAYED = "checkout_screen_displayed"
        const val ADD_TO_CART = "add_to_cart"
        const val ADD_PAYMENT_SELECTED = "add_payment_selected"
        const val NEW_PAYMENT_METHOD_ADDED = "new_payment_method_added"
        const val REMOVE_PAYMENT_METHOD = "remove_payment_method"
        const val PLACE_ORDER = "place_order"
        const val DEVICE_PASSES_LOADING_COMPLETED = "device_passes_loaded"
        const val CLOUD_PASSES_LOADING_COMPLETED = "cloud_passes_loaded"
        const val AVAILABLE_PASSES_LOADED = "available_passes_loaded"
        const val UNATTACHED_PASSES_SCREEN_DISPLAYED = "unattached_passes_screen_displayed"
        /**
         * The value ends in "loaded", not "screen_displayed", despite the constant name.
         */
        const val PURCHASE_HISTORY_SCREEN_DISPLAYED = "purchase_history_loaded"
        const val MANAGE_SCREEN_DISPLAYED = "manage_screen_displayed"
        const val FEATURE_TRANSFER_PASS = "feature_transfer_pass"
        const val FEATURE_SCAN_CARD_SELECTED = "feature_scan_card_selected"
        /**
         * This value, "filters_selected", is what the adapter logs from filterApplied.
         */
        const val FILTERS_APPLIED = "filters_selected"
        const val PROMO_CODE_APPLIED = "promo_code_applied"
        const val VOUCHER_CODE_APPLIED = "voucher_code_applied"
        const val CHANGE_FILTER = "change_filter"
        const val CLEAR_FILTER = "clear_filter"
        const val FILTERS_LOADING_COMPLETED = "filters_loading_completed"
        const val PRODUCT_LOADING_COMPLETED = "products_loading_completed"
        const val HACON_ALARMS_SELECTED = "hacon_alarms_menu_selected"
        const val HACON_DEPARTURE_OPTION_SELECTED = "hacon_departure_menu_selected"
        const val HACON_TRIP_PLANNER_SELECTED = "hacon_trip_planner_menu_selected"
        /**
         * Logged by moreInfoOptionSelected together with Parameters.OPTION_NAME, whose value is
         * "item_name".
         */
        const val MORE_INFO_OPTION_SELECTED = "menu_item_selected"
        const val MORE_INFO_SCREEN_DISPLAYED = "more_info_screen_displayed"
        const val PROFILE_LOADING_COMPLETED = "profile_loading_completed"
        const val NOTIFICATION_SCREEN_DISPLAYED = "notification_list_screen_displayed"
        const val NOTIFICATION_DETAILS_SCREEN_DISPLAYED = "notification_detail_screen_displayed"
        const val NOTIFICATION_MORE_INFO_SELECTED = "notification_detail_more_info_selected"
        const val NOTIFICATION_SETTINGS_SCREEN_DISPLAYED = "notification_settings_loaded"
        const val SETTINGS_SCREEN_DISPLAYED = "settings_screen_displayed"
        const val VOUCHER_CODE_SCREEN_DISPLAYED = "voucher_entry_screen_displayed"
        const val PAYMENT_METHOD_CHANGED = "payment_method_changed"
        const val TICKET_STORAGE_SCREEN_DISPLAYED = "ticket_storage_screen_displayed"
        const val FEATURE_EXPRESS_CHECKOUT = "feature_express_checkout"
    }

    /**
     * The adapter sets login_status to the text "true" or "false", read from
     * TallatoSDK.isLoggedIn() at the moment of each sign-in, sign-up or sign-out event.
     */
    object UserProperty {
        const val LOGIN_STATUS = "login_status"
    }

        /**
         * Bundle keys shared across events; one key such as "status" or "source" serves many
         * events.
         */
        object Parameters {
        const val PRODUCT_UUID = "product_uuid"
        /**
         * The product UUIDs travel as a single string under this key, not as a list; orderPlaced
         * takes the value as a String.
         */
        const val PRODUCT_UUID_LIST = "product_uuid_list_str"
        const val AMOUNT = "amount"
        const val CARD_TYPE = "card_type"
        const val ORDER_ID = "order_id"
        const val ORDER_TOTAL = "total"
        /**
         * ORDER_QUANTITY and QUANTITY both hold "quantity", so they name the same bundle key and a
         * second put of either replaces the first.
         */
        const val ORDER_QUANTITY = "quantity"
        const val HAS_CLOUD_PASS = "has_cloud_pass"
        const val FORCE_RELOADED = "force_reloaded"
        const val STORAGE = "storage"
        const val PRICE = "price"
        const val STATUS = "status"
        const val COUNT = "count"
        const val PAGE_NUMBER = "page_number"
        const val TYPE = "type"
        const val ORDER_TYPE = "order_type"
        const val LANGUAGE = "language"
        const val FONT_SCALE = "font_scale"
        const val VOICE_OVER_ENABLED = "voice_over_enabled"
        const val GROUP_UUID = "group_uuid"
        const val GROUP_NAME = "group_name"
        const val VALUE_NAME = "value_name"
        /**
         * OPTION_NAME maps to "item_name", which tutorialButtonPressed also uses for the button
         * label.
         */
        const val OPTION_NAME = "item_name"
        const val PROMO_CODE = "promo_code"
        const val SOURCE = "source"
        const val FROM = "from"
        const val FORM_FILL_DURATION = "form_fill_duration"
        const val ACCOUNT_SIGN_UP_DURATION = "account_sign_up_duration"
        const val PRODUCT_NAME = "product_name"
        const val QUANTITY = "quantity"
        const val THRESHOLD_BALANCE = "threshold_balance"
        const val ERROR_MESSAGE = "error_message"
        const val CARD_NICKNAME = "nickname"
        /**
         * UUID and TITLE carry a "notification_" prefix in their values although their names are
         * generic.
         */
        const val UUID = "notification_uuid"
        const val TITLE = "notification_title"
        const val SUM = "sum"
        const val HAS_ENABLERS = "has_enablers"
        const val HAS_FILTERS = "has_filters"
    }
}
