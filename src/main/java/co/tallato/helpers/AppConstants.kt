/*
 * Gathers shared values in one object: integer request and result codes, string keys for intent
 * extras, intent action strings, payment, card and login type values, status strings, length
 * limits, and class, method and field names held as strings. Every member but
 * MANAGE_SCREEN_REQUEST_CODES is const, so Kotlin inlines the value at each use and Java sees a
 * static final field.
 */
package co.tallato.helpers

object AppConstants {
    /**
     * Android hands a request code back to onActivityResult only when it is non-negative, and a
     * handler tells results apart solely by the integer, not by the constant's name.
     */
    const val LOAD_MONEY_REQUEST_CODE = 113
    const val REMOVE_PHYSICAL_CARD_REQUEST_CODE = 118
    const val FAREMEDIUM_LOAD_MONEY_REQUEST_CODE = 119
    const val TRANSFER_BALANCE_REQUEST_CODE = 117
    const val INCOMM_WALLET_LOAD_REQUEST_CODE = 117
    const val BLOCK_UNBLOCK_CARD_REQUEST_CODE = 116
    const val DELETE_ACCOUNT_REQUEST_CODE = 114
    const val SECURITY_QUESTIONS_REQUEST_CODE = 115
    /**
     * This and the other de.talnolor ACTION_ strings are intent actions and must match the receiving
     * filter exactly.
     */
    const val ACTION_SHOW_NETWORKMAPS = "de.talnolor.android.ACTION_SHOW_NETWORKMAPS"
    /**
     * LOGIN_TYPE_ values mix lower case, capitalised and camel case, and String equality is
     * case-sensitive, so a match needs the exact value.
     */
    const val LOGIN_TYPE_GOOGLE = "googleplus"
    const val LOGIN_TYPE_FACEBOOK = "Facebook"
    const val LOGIN_TYPE_APPLE = "AppleId"
    const val SOCIAL_LOGIN_SCOPE_EMAIL = "email"
    const val SOCIAL_LOGIN_SCOPE_NAME = "name"
    /**
     * apple.com is the provider ID Firebase Authentication uses for Sign in with Apple.
     */
    const val FIREBASE_OAUTH_PROVIDER_APPLE = "apple.com"
    const val LICENSE_NUMBER = "licence_no"
    const val LICENSE_PLATE_NUMBER = "license_plate_number"
    /**
     * Payment type values are lower case except PAYMENT_TYPE_VOUCHER_CODE, which is upper case
     * with an underscore; each matches only its exact text.
     */
    const val PAYMENT_TYPE_CARD = "card"
    const val PAYMENT_TYPE_GOOGLE_PAY = "googlepay"
    const val PAYMENT_TYPE_PAYPAL = "paypal"
    const val PAYMENT_TYPE_DOT_PAY = "dotpay"
    const val PAYMENT_TYPE_WALLET = "walletpay"
    const val PAYMENT_TYPE_IDEAL = "ideal"
    const val PAYMENT_TYPE_PAY_NEAR_ME = "paynearme"
    const val PAYMENT_TYPE_INCOMM = "incomm"
    const val PAYMENT_TYPE_VOUCHER_CODE = "VOUCHER_CODE"
    const val CREATE_SUBSCRIPTION = "create_subscription"
    const val MULTIPLE_PRODUCT_USAGE = "MULTIPLE_PRODUCT_USAGE"
    const val MINIMUM_CARD_ZIP_POSTAL_CODE_LENGTH = 3
    const val DEFAULT_DEVICE_STORAGE = "default_ticket_storage_location"
    /**
     * Card type values are lower case without spaces, except CARD_TYPE_MAESTRO, which starts with
     * a capital M.
     */
    const val CARD_TYPE_VISA = "visa"
    const val CARD_TYPE_JCB = "jcb"
    const val CARD_TYPE_DISCOVER = "discover"
    const val CARD_TYPE_DINERS_CLUB = "dinersclub"
    const val CARD_TYPE_MASTERCARD = "mastercard"
    const val CARD_TYPE_UNION_PAY = "unionpay"
    const val CARD_TYPE_AMERICAN_EXPRESS = "americanexpress"
    const val CARD_TYPE_CIRRUS_DEBIT = "cirrusdebit"
    const val CARD_TYPE_SOLO_DEBIT = "solodebit"
    const val CARD_TYPE_MAESTRO = "Maestro"
    const val TRANSFER_VIRTUAL_CARD_REQ_CODE = 100
    const val RELOAD = "reload"
    const val IS_LAUNCH = "IS_LAUNCH"
    const val FARE_ID = "fare_id"
    const val FARE_MEDIUM_ID = "fareMediumId"
    const val ORG_UUID = "organization_UUID"
    const val LIST_FILTER_WIDE_WIDTH = "wide"
    const val PRODUCT_UUID_REPURCHASE = "product_uuid_repurchase"
    const val PRODUCT_UUID = "product_uuid"
    const val SPLIT_PAYMENT = "split_payment"

    const val HACONT_INTENT_MENU_DRAWER = "de.talnolor.app.menu.drawer"
    const val ACTION_WELLALIN = "de.talnolor.android.ACTION_SHOW_WELLALIN"
    const val ACTION_ALARM = "de.talnolor.android.ACTION_SHOW_PUSH"
    const val ACTION_CONNECTION = "de.talnolor.android.ACTION_SHOW_CONNECTION"
    const val ACTION_SHOW_MOBILITYMAP = "de.talnolor.android.ACTION_SHOW_MOBILITYMAP"
    /**
     * HACON_ labels contain spaces and capitals; as String constants they equal only the exact
     * text, so editing one changes what it matches.
     */
    const val HACON_SCHEDULE = "Schedule"
    const val HACON_BUY_PASS = "buyPass"
    const val HACON_NEXT_DEPARTURE = "Next Departure"
    const val HACON_NEXT_BUS = "Next Bus"
    const val HACON_TRIP_PLANNER = "Trip Planner"
    const val HACON_TRIP = "Trip"
    const val HACON_SYSTEM_MAP = "System Map"
    const val HACON_SYSTEM_MAP_PDF = "System Map PDFs"
    const val HACON_NEXT_DART_BUS = "Next DART Bus"
    /**
     * Same value as FARE_ID, just as HACON_PRODUCT_UUID equals PRODUCT_UUID and
     * HACON_SERVICE_LEVEL equals SERVICE_LEVEL, so an extra written under one name is read back
     * under the other.
     */
    const val HACON_FARE_ID = "fare_id"
    const val HACON_ALARMS = "Alarms"
    const val HACON_PRODUCT_UUID = "product_uuid"
    const val SERVICE_LEVEL = "serviceLevel"
    const val HACON_SERVICE_LEVEL = "serviceLevel"
    const val SCREEN_LINK_PHYSICAL_CARD = "link_physical_card"
    const val SCREEN_CREATE_VIRTUAL_CARD = "create_virtual_card"

    const val PRODUCT_NAME = "product_name"
    const val NAVIGATION_TICKET_DETAILS = 6
    const val EXTRA_ORIGIN = "origin"

    // GTFS keys
    const val GTFS_ORIGIN = "gtfs_origin_stop_id"
    const val GTFS_DESTINATION = "gtfs_destination_stop_id"
    const val GTFS_FARE_ID = "gtfs_fare_id"

    const val WALLET = "wallet"

    // Hacon class and method names, resolved by name
    const val HACON_NAVIGATION_CLASS_NAME = "co.tallato.hacon.HaconActivity"
    const val HACON_NAVIGATION_MENU_CLASS_NAME = "co.tallato.hacon.MenuProvider"
    const val HACON_NAVIGATION_METHOD_NAME = "getInstance"

    // Receiver activity code for Add card
    const val ADD_CARD_SUCCESS_CODE = 700

    // Receiver activity code for Add wallet
    const val ADD_WALLET_SUCCESS_CODE = 800

    const val DEEPLINK_URL = "deepLinkUrl"
    const val DEEPLINK_JWT_TOKEN = "jwtTokenForDeeplink"
    const val SHOPPING_CART_FROM_HACON = "fromHacon"
    const val SHOPPING_CART_FROM_DEEPLINK = "fromDeepLink"
    const val AUTH_TOKEN_FOR_DEEPLINK = "oauth_token"
    const val QUANTITY = "quantity"
    const val DEEPLINK_DISCOUNT = "deeplinkDiscount"
    const val PROMO_CODE = "code"
    const val USE_TICKETS_STATUS_EXPIRED = "EXPIRED"
    const val USE_TICKETS_STATUS_USING = "USING"
    const val USE_TICKETS_STATUS_USES_GONE = "USES_GONE"
    const val USE_TICKETS_STATUS_USABLE = "USABLE"
    const val USE_TICKETS_FRAGMENT_TYPE = "fragment_type"
    const val USE_TICKETS_AVAILABLE_FRAGMENT_TYPE = "available"
    const val USE_TICKETS_ACTIVE_FRAGMENT_TYPE = "active"
    const val USE_TICKETS_HISTORY_FRAGMENT_TYPE = "history"
    /**
     * Pairs with MINIMUM_CARD_ZIP_POSTAL_CODE_LENGTH = 3 near the top, so the ZIP or postal code
     * limits are 3 and 10.
     */
    const val MAX_CARD_ZIP_POSTAL_CODE_LENGTH = 10
    const val MAX_CARD_CVV_LENGTH = 4
    const val MAX_CARD_ADDRESS_LENGTH = 30
    /**
     * ORDER_TYPE_SALE and ORDER_TYPE_REFUND are Ints, while ORDER_TYPE_LOAD_STORE_WALLET is a
     * String, so they compare against fields of different types.
     */
    const val ORDER_TYPE_SALE = 1
    const val ORDER_TYPE_REFUND = 2
    const val ORDER_TYPE_LOAD_STORE_WALLET = "LOAD_STORED_VALUE"
    const val FARE_MEDIA = "fare_media"
    const val FARE_MEDIA_ID = "fare_media_id"
    /**
     * The key faremedia_id has no underscore between the words, unlike FARE_MEDIA_ID's
     * fare_media_id, so the two are distinct keys.
     */
    const val SUBSCRIPTION_FARE_MEDIA_ID = "faremedia_id"
    const val FARE_MEDIA_UUID = "fare_media_uuid"
    const val CLIENT_ID = "client_id"
    /**
     * en-US is a BCP 47 language tag with a hyphen; Locale.forLanguageTag parses it, whereas the
     * one-argument Locale constructor keeps the whole string as the language.
     */
    const val DEFAULT_LOCALE_CODE = "en-US"
    const val TITLE = "title"
    const val PAYMENT_STATUS_PENDING = "PAYMENTS_PENDING"
    const val PAYMENT_RESULT = "PAYMENT_RESULT"
    const val SHOW_TUTORIAL = "SHOW_TUTORIAL"
    const val SUBSCRIPTION_SUSPENDED = "SUSPENDED"
    const val SUBSCRIPTION_FAILED = "SUBSCRIPTION_FAILED"

    // MY Scan request code
    const val MY_SCAN_REQUEST_CODE = 101

    // Payment request codes
    const val PAYMENT_METHODS_REQUEST_CODE = 103
    const val PRODUCT_DETAILS_REQUEST_CODE = 104
    const val REQUEST_IMAGE_CAPTURE = 105
    const val REQUEST_SELECT_PICTURE = 106
    const val ADD_CARD_REQUEST_CODE = 102
    const val ADD_PAYMENT_METHOD_REQUEST_CODE = 108
    const val GOOGLE_LOAD_PAYMENT_DATA_REQUEST_CODE = 109
    const val TALNOLOR_ACTIVITY_REQUEST_CODE = 110
    const val WEB_VIEW_PAYMENT_METHODS_REQUEST_CODE = 107
    const val PAY_NEAR_ME_WEBVIEW_REQUEST_CODE = 111
    const val ADD_OR_LINK_CARD_REQUEST_CODE = 112
    const val ELERTS_REQUEST_CODE = 120
    const val HIDE_ADD_PAYMENT = "HIDE_ADD_PAYMENT"
    const val HIDE_DELETE_PAYMENT = "HIDE_DELETE_PAYMENT"
    const val ACTION = "action"
    const val AUTOLOAD = "AUTOLOAD"
    const val RELOADING_WALLET = "reloading_wallet"

    const val DISCOUNT_PERCENT = "discount_percent"
    const val ACCEPTED_PAYMENTS = "accepted_payments"
    const val CATEGORY_NAME = "categoryName"
    const val PRODUCT_ID = "product_id"

    /*Incom module*/
    const val INTENT_INCOMM_WALLET_LOAD = "INCOMM_WALLET_LOAD"
    const val INTENT_INCOMM_BARCODE_DETAIL = "INCOMM_BARCODE_DETAIL"
    const val INTENT_INCOMM_HISTORY_WALLET_LOAD = "INCOMM_HISTORY_WALLET_LOAD"
    const val INTENT_INCOMM_FAREMEDIUM_LOAD = "INCOMM_FAREMEDIUM_LOAD"
    const val INTENT_INCOMM_STORE = "INCOMM_STORE"
    const val INTENT_INCOMM_USE_TICKET = "INTENT_INCOMM_USE_TICKET"
    /**
     * The value is spelled AUTHORISED although the constant's name uses AUTHORIZED; matching
     * through the constant avoids mixing the spellings.
     */
    const val RESULT_AUTHORIZED = "AUTHORISED"
    const val RESULT_PENDING = "PENDING"
    const val RESULT_REFUSED = "REFUSED"
    const val RESULT_CANCELLED = "CANCELLED"
    const val INTENT_INCOMM_ORDER_AMOUNT = "ORDER_INCOMM_AMOUNT"
    const val INTENT_INCOMM_ORDER_UUID = "INTENT_INCOMM_ORDER_UUID"

    /*FaresMedium intents*/
    const val SPOT_NUMBER = "spot_number"

    /*Elerts intents*/
    const val ELERTS_UTIL_CLASS_NAME = "co.tallato.elerts.ElertsUtil"
    /**
     * Like the Hacon names above, these fully qualified names must match their classes exactly,
     * package included, since only the string ties them together.
     */
    const val ELERTS_MESSAGE_SERVICE_CLASS_NAME = "com.elerts.ecsdk.ui.services.ECMessageListService"
    const val ELERTS_MESSAGE_CLASS_NAME = "com.elerts.ecsdk.ui.ECUISDK"
    const val ELERTS_REPORT_CLASS_NAME = "co.tallato.elerts.ElertsReportActivity"

    /*Elerts methods*/
    const val ELERTS_MESSAGE_SERVICE_RESOURCE_NAME = "LIST_MESSAGE_SERVICE"
    const val ELERTS_CLEAR_ALERTS_METHOD_NAME = "clearAlerts"
    /**
     * getBaseContext is the method ContextWrapper defines, so this names a platform method rather
     * than one declared in this app.
     */
    const val ELERTS_INIT_CONTEXT_METHOD_NAME = "getBaseContext"
    const val ELERTS_MESSAGE_CLASS_FIELD_NAME = "MessageListClass"
    const val ELERTS_REG_METHOD_NAME = "registerECUIOrg"
    const val ELERTS_GET_ORG_METHOD_NAME = "getOrg"
    const val ELERTS_SHOW_CALL_PROMPT_METHOD_NAME = "showCallPromptDialog"
    const val ELERTS_SEND_DEVICE_TOKEN_METHOD_NAME = "sendDeviceTokenToElert"
    const val ELERTS_API_HELPER_METHOD_NAME = "fetchECUINotifications"

    const val UPASS_VALIDATION_REQUEST_CODE = 121
    @JvmField
    val MANAGE_SCREEN_REQUEST_CODES = listOf(ADD_OR_LINK_CARD_REQUEST_CODE,
            BLOCK_UNBLOCK_CARD_REQUEST_CODE,
            TRANSFER_BALANCE_REQUEST_CODE,
            REMOVE_PHYSICAL_CARD_REQUEST_CODE,
            FAREMEDIUM_LOAD_MONEY_REQUEST_CODE,
            UPASS_VALIDATION_REQUEST_CODE)

    const val ENTITY_RESULT_LIST = "entity_result_list"
    const val SELECTED_ENTITY_RESULT = "selected_entity_result"
    const val ADDED_ENTITY_RESULT = "added_entity_result"
    const val DELETED_PAYMENT = "deleted_payment"
    const val SELECTED_CARD = "selected_card"

    /*Security Questions*/
    const val SECURITY_QUESTIONS_SIGN_UP = "SECURITY_QUESTIONS_SIGN_UP"
    const val SECURITY_QUESTIONS_DATA = "SECURITY_QUESTIONS_DATA"
    const val SECURITY_QUESTIONS_SETTING = "SECURITY_QUESTIONS_SETTING"

    /*Init Fare Capping*/
    const val SCREEN_INIT_FARE_CAPPING = "init_fare_capping"

    const val TRANSFER_TIME = "transfer_time"

    const val FROM_NATIVE_SCHEDULE = "from_native_schedule"
    const val SHOPPING_CART_INTENT = "shopping_cart_intent"
    const val INTENT_FOR_REPURCHASE = "repurchase"

}
