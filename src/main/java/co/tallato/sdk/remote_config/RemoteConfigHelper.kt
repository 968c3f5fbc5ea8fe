/*
 * Reads settings from a local config database and turns each one into a typed value, with a fixed
 * fallback for every key. Each getter passes a key from the companion object to query, which asks
 * the database's DAO for a nullable string. The getter then parses that string as an Int or
 * Boolean. If no row is found, the getter uses its default after the elvis operator; if anything
 * inside the try throws, including a failed parse, it returns the same default. Every getter wraps
 * the lookup in runBlocking on Dispatchers.IO, so the calling thread waits until the DAO returns.
 */
package co.tallato.sdk.remote_config

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class RemoteConfigHelper @Inject constructor(
    private val remoteConfigDatabase: RemoteConfigDatabase
) {

    /**
     * toInt accepts only whole decimal numbers, so a stored "6" gives 6, while "6.0" or "six"
     * throws NumberFormatException and falls back to 4.
     */
    fun getPinLength(): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_PIN_LENGTH)?.toInt() ?: DEFAULT_PIN_LENGTH
            } catch (exception: Exception) {
                DEFAULT_PIN_LENGTH
            }
        }
    }

    /**
     * String.toBoolean is true only for "true" in any letter case; any other stored text, such as
     * "1" or "yes", gives false rather than the default.
     */
    fun isTransferVirtualCardEnabled(): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_TRANSFER_VIRTUAL_CARD_ENABLED)?.toBoolean() ?: false
            } catch (exception: Exception) {
                false
            }
        }
    }

    /**
     * The default here is true, but a stored value other than "true" (for example "1") still
     * parses to false, so only a missing row or an exception yields true.
     */
    fun isCreditCardAlertMessageEnabled(): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_CREDIT_CARD_ALERT_MESSAGE_ENABLED)?.toBoolean() ?: true
            } catch (exception: Exception) {
                true
            }

        }
    }

    /**
     * Unlike the getters, query calls the DAO directly on the caller's thread with no try, so any
     * exception from the lookup reaches whoever calls it.
     */
    fun query(string: String): String? {
        return remoteConfigDatabase.configDao().getConfig(string)
    }

    /**
     * The stored text is returned unchanged, with no check of its format; the default is used only
     * when the row is missing or the lookup throws.
     */
    fun getZipCode() = runBlocking(Dispatchers.IO) {
        try {
            query(INCOMM_ZIP_CODE) ?: DEFAULT_ZIP_CODE
        } catch (exception: Exception) {
            DEFAULT_ZIP_CODE
        }
    }

    fun getCountryCode() = runBlocking(Dispatchers.IO) {
        try {
            query(INCOMM_COUNTRY_CODE) ?: DEFAULT_COUNTRY_CODE
        } catch (exception: Exception) {
            DEFAULT_COUNTRY_CODE
        }
    }

    /**
     * The min and max limits are read independently and never compared. A stored min of "60000"
     * alongside the default max of 50000 is returned exactly as read.
     */
    fun getIncommMaxValue() = runBlocking(Dispatchers.IO) {
        try {
            query(INCOMM_MAX_VALUE)?.toInt() ?: DEFAULT_INCOMM_MAX_VALUE
        } catch (exception: Exception) {
            DEFAULT_INCOMM_MAX_VALUE
        }
    }

    fun getIncommMinValue() = runBlocking(Dispatchers.IO) {
        try {
            query(INCOMM_MIN_VALUE)?.toInt() ?: DEFAULT_INCOMM_MIN_VALUE
        } catch (exception: Exception) {
            DEFAULT_INCOMM_MIN_VALUE
        }
    }

    fun isPaymentMandatoryForZeroTotal() = runBlocking(Dispatchers.IO) {
        try {
            query(PAYMENT_CHECK)?.toBoolean() ?: true
        } catch (exception: Exception) {
            true
        }
    }

    /**
     * Takes its key from the caller rather than from the companion constants; a missing row or a
     * failed lookup returns an empty string.
     */
    fun getServiceLevelUUID(serviceLevelKey: String) = runBlocking(Dispatchers.IO) {
        try {
            query(serviceLevelKey) ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * There is no elvis operator here. A missing row reaches Kotlin's nullable String?.toBoolean,
     * which returns false for null, so absence gives the same result as the catch.
     */
    fun isNMIEnabled() = runBlocking(Dispatchers.IO) {
        try {
            query(NMI_ENABLED).toBoolean()
        } catch (exception: Exception) {
            false
        }
    }

    fun isGooglePayEnabledOnStoreScreen() = runBlocking(Dispatchers.IO) {
        try {
            query(GOOGLE_PAY_ENABLED_ON_STORE_SCREEN)?.toBoolean() ?: true
        } catch (exception: Exception) {
            true
        }
    }

    fun isAppRatingDisabled() = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_APP_RATING_DISABLED)?.toBoolean() ?: false
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * -1 is returned when the key is missing or its value is not an integer. For example, a stored
     * "3" gives 3 and "three" gives -1.
     */
    fun getMaxTransferCount(): Int = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_MAX_TRANSFER_COUNT)?.toInt() ?: -1
        } catch (exception: Exception) {
            -1
        }
    }

    /**
     * Uses the same -1 fallback as getMaxTransferCount, so either value being -1 means that
     * setting was not read.
     */
    fun getTransferCountResetPeriod(): Int = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_TRANSFER_COUNT_RESET_PERIOD)?.toInt() ?: -1
        } catch (exception: Exception) {
            -1
        }
    }

    fun isTransferRestrictionEnabled() = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_TRANSFER_RESTRICTION_ENABLED)?.toBoolean() ?: false
        } catch (exception: Exception) {
            false
        }
    }

    fun shouldDisableFareCategorySelection() = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_DISABLE_FARE_CATEGORY_SELECTION)?.toBoolean() ?: false
        } catch (exception: Exception) {
            false
        }
    }

    fun shouldHideCreateButton() = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_HIDE_CREATE_IF_TRANSFERABLE_CARD_AVAILABLE)?.toBoolean() ?: false
        } catch (exception: Exception) {
            false
        }
    }

    fun shouldShowTimeSyncAlert() = runBlocking(Dispatchers.IO) {
        try {
            query(KEY_SHOW_TIME_SYNC_ALERT)?.toBoolean() ?: false
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * The string constants are the row keys passed to query, and the DEFAULT values are what the
     * getters return when a row is missing or cannot be parsed.
     */
    companion object {
        const val DEFAULT_ZIP_CODE = "10043"
        const val DEFAULT_COUNTRY_CODE = "USA"
        const val DEFAULT_INCOMM_MAX_VALUE = 50000
        const val DEFAULT_INCOMM_MIN_VALUE = 100
        const val DEFAULT_PIN_LENGTH = 4
        const val INCOMM_ZIP_CODE = "zip_code_for_incomm"
        const val INCOMM_COUNTRY_CODE = "country_code_for_incomm"
        const val INCOMM_MAX_VALUE = "max_value_for_incomm"
        const val INCOMM_MIN_VALUE = "min_value_for_incomm"
        const val PAYMENT_CHECK = "is_payment_check_required"
        const val NMI_ENABLED = "is_nmi_enabled"
        const val GOOGLE_PAY_ENABLED_ON_STORE_SCREEN = "google_pay_enabled_on_store_screen"
        const val KEY_APP_RATING_DISABLED = "is_app_rating_disabled"
        const val KEY_MAX_TRANSFER_COUNT = "allowed_card_transfer_count"
        const val KEY_TRANSFER_COUNT_RESET_PERIOD = "allowed_card_transfer_days_interval"
        const val KEY_PIN_LENGTH = "phone_pin_length"
        const val KEY_TRANSFER_RESTRICTION_ENABLED = "is_transfer_restriction_enabled"
        const val KEY_TRANSFER_VIRTUAL_CARD_ENABLED = "is_card_transfer_enabled"
        const val KEY_DISABLE_FARE_CATEGORY_SELECTION = "disable_fare_category_selection"
        const val KEY_CREDIT_CARD_ALERT_MESSAGE_ENABLED =
            "credit_card_alert_message_enabled"
        const val KEY_HIDE_CREATE_IF_TRANSFERABLE_CARD_AVAILABLE =
            "hide_create_if_transferable_card_available"
        const val KEY_SHOW_TIME_SYNC_ALERT = "show_time_sync_alert"

    }
}
