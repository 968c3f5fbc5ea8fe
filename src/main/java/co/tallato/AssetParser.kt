/*
 * Loads JSON files bundled in the app's assets and turns them into model objects with the shared
 * Gson instance. Each public loader either reads one fixed file (conf, countries, US states) or
 * goes through loadLocalized, which takes the first locale variant of a file-name pattern that can
 * be read. The caller then unwraps the part it needs, such as the formly list inside a BMResponse.
 * The only state kept is the application context, so every call reads and parses its file again.
 */
package co.tallato

import android.content.Context
import androidx.core.os.ConfigurationCompat
import co.tallato.add_payment_card.Items
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMResponse
import co.tallato.helpers.GsonFactory
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.sdk.model.more_info.MoreInfoList
import co.tallato.sdk.model.navigationitems.NavigationItems
import co.tallato.sdk.model.settings.SettingsList
import co.tallato.sdk.schedules.ScheduleItem
import co.tallato.sdk.schedules.Schedules
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * @ignore
 */
@Singleton
class AssetParser
@Inject constructor(
    context: Context?
) {

    // Holding the application context means this singleton keeps no Activity alive. If the
    // injected context is null, every read returns null, and loadLocalized cannot run because it
    // dereferences the context with !!.
    private val context = context?.applicationContext

    // Parsing goes through the shared GsonFactory instance. When it is null, the localized loaders
    // yield null and loadCountries and loadStates return an empty list.
    private fun getGson(): Gson? {
        return GsonFactory.gson
    }

    // Returns the whole asset as UTF-8 text, or null when it cannot be opened or read. A missing
    // file shows up here as null rather than an exception, which is what lets loadLocalized fall back.
    private fun readAssetFile(fileName: String): String? {
        return try {
            val stream =
                context?.resources?.assets?.open(fileName)
            val sizeInBytes = stream?.available()

            val buffer = sizeInBytes?.let {
                ByteArray(it)
            }

            stream?.read(buffer)
            stream?.close()
            buffer?.let {
                String(it, Charsets.UTF_8)
            }

        } catch (e: IOException) {
            Timber.e(e.toString())
            null
        }
    }

    // Fully qualified so the sdk Conf is parsed, not co.tallato.Conf from this package; null when
    // conf.json is missing.
    fun loadConf(): co.tallato.sdk.model.config.Conf? {
        return getGson()?.fromJson(readAssetFile(CONF), co.tallato.sdk.model.config.Conf::class.java)
    }

    fun loadNavigationMenuItems(
        localeCode: String?
    ): List<MenuItem>? {
        // Only the navigationItems list is kept from the parsed wrapper; the result is null when
        // no locale variant could be read.
        return loadLocalized(
            NAVIGATION_ITEMS,
            localeCode,
            NavigationItems::class.java
        )
            ?.navigationItems
    }

    fun loadScheduleItems(
        localeCode: String?
    ): List<ScheduleItem>? {
        // Reads the same schedules file as getGTFSURL, so calling both parses it twice.
        return loadLocalized(
            SCHEDULE_ITEMS,
            localeCode,
            Schedules::class.java
        )
            ?.schedule_items
    }

    fun getGTFSURL(
        localeCode: String?
    ): String? {
        // Returns just the gtfs_url string from the localized schedules file.
        return loadLocalized(
            SCHEDULE_ITEMS,
            localeCode,
            Schedules::class.java
        )
            ?.gtfs_url
    }

    fun loadDefaultFareMediumCardDetails(
        localeCode: String?
    ): MoreInfoList? {
        return loadLocalized(
            FARE_MEDIUM_CARD_DETAILS,
            localeCode,
            MoreInfoList::class.java
        )
    }

    fun loadDefaultSettingsList(
        localeCode: String?
    ): SettingsList? {
        return loadLocalized(
            SETTINGS,
            localeCode,
            SettingsList::class.java
        )
    }

    fun loadDefaultMoreInfoList(
        localeCode: String?
    ): MoreInfoList? {
        return loadLocalized(
            MORE_INFO,
            localeCode,
            MoreInfoList::class.java
        )
    }

    fun loadDefaultForgotPasswordFormList(
        localeCode: String?
    ): List<Formly>? {
        // Form definitions are stored as a BMResponse envelope, and only data.formly is returned.
        // The other form loaders below follow the same shape with different files.
        return loadLocalized(
            FORMLY_FORGOT_PASSWORD,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    fun loadDefaultVoucherCodeFormList(
        localeCode: String?
    ): List<Formly>? {
        return loadLocalized(
            FORMLY_VOUCHER_CODE,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    fun loadDefaultSignUpFormList(
        localeCode: String?
    ): List<Formly>? {
        return loadLocalized(
            FORMLY_SIGN_UP,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    fun loadDefaultChangePasswordFormList(
        localeCode: String?
    ): List<Formly>? {
        return loadLocalized(
            FORMLY_CHANGE_PASSWORD,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    fun loadDefaultAccountManagementFormList(
        localeCode: String?
    ): List<Formly>? {
        return loadLocalized(
            FORMLY_ACCOUNT_MANAGEMENT,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    fun loadCountries(): List<Items> {
        val json = readAssetFile(COUNTRIES)
        // The anonymous TypeToken subclass keeps the List<Items> element type that erasure would
        // drop, so Gson builds Items objects. A missing file gives null JSON, Gson turns that into
        // null, and the elvis then returns an empty list.
        return getGson()?.fromJson(json, object : TypeToken<List<Items>>() {}.type)
            ?: ArrayList()
    }

    fun loadStates(): List<Items> {
        val json = readAssetFile(STATES_US)
        // Same as loadCountries but for the US states file.
        return getGson()?.fromJson(json, object : TypeToken<List<Items>>() {}.type)
            ?: ArrayList()
    }

    fun loadNativeAppSupportFormList(
        localeCode: String?
    ): List<Formly>? {
        return loadLocalized(
            FORMLY_NATIVE_APP_SUPPORT,
            localeCode,
            BMResponse::class.java
        )
            ?.data
            ?.formly
    }

    // Tries the device's language-country file, then the language alone, then "en", then "en-US".
    private fun <T> loadLocalized(
        name: String,
        localeCode: String?,
        clazz: Class<T>
    ): T? {
        var result: T? = null

        // Only the first locale of the device configuration counts.
        val locale: Locale = ConfigurationCompat
            .getLocales(context!!.resources.configuration)[0]

        // French in Canada gives "fr-CA". A locale without a country gives "fr-", which still
        // contains the hyphen.
        val localeCodeTemp = "${locale.language}-${locale.country}"

        Timber.e("localeCode: $localeCodeTemp")

        // With MORE_INFO and "fr-CA" this reads more_menu_fr-CA.json. The fallbacks then try
        // more_menu_fr.json, more_menu_en.json and more_menu_en-US.json in turn.
        val fileName =
            String.format(name, localeCodeTemp)
        var json = readAssetFile(fileName)

        // Only a null read moves on to the next candidate; a file that exists but is malformed
        // makes fromJson throw instead of falling back.
        if (json != null) {
            result = getGson()?.fromJson(json, clazz)
        } else {
            // indexOfHyphen is never -1 because the hyphen was inserted above, so substring stays
            // in range.
            val indexOfHyphen = localeCodeTemp.indexOf("-")
            val localeCodeTemp = localeCodeTemp.substring(0, indexOfHyphen)
            val fileName = String.format(name, localeCodeTemp)
            json = readAssetFile(fileName)
            if (json != null) {
                result = getGson()?.fromJson(json, clazz)
            } else {
                val fileName = String.format(name, "en")
                json = readAssetFile(fileName)
                if (json != null) {
                    result = getGson()?.fromJson(json, clazz)
                } else {
                    // If en-US is missing too, readAssetFile gives null and the result is null.
                    Timber.d("Did not find any preferred language file, falling back to English")
                    result = getGson()?.fromJson(
                        readAssetFile(String.format(name, "en-US")), clazz
                    )
                }
            }
        }

        return result
    }

    companion object {
        //Assets without locale
        private const val CONF = "conf.json"
        /**
         * Fixed names are read directly with readAssetFile, with no locale fallback.
         */
        private const val COUNTRIES = "countries.json"
        private const val STATES_US = "states_us.json"

        //Assets with locale
        private const val MORE_INFO = "more_menu_%s.json"
        /**
         * Each %s receives a locale code from loadLocalized, such as "en-US" or "en".
         */
        private const val FARE_MEDIUM_CARD_DETAILS = "fare_medium_card_details_%s.json"
        /**
         * A pattern with a second %s would make String.format throw, because loadLocalized
         * supplies only one argument.
         */
        private const val NAVIGATION_ITEMS = "navigation_%s.json"
        private const val SCHEDULE_ITEMS = "schedules_%s.json"
        private const val SETTINGS = "settings_%s.json"
        private const val FORMLY_SIGN_UP = "formly_sign_up_%s.json"
        private const val FORMLY_CHANGE_PASSWORD = "formly_change_password_%s.json"
        private const val FORMLY_ACCOUNT_MANAGEMENT = "formly_account_management_%s.json"
        private const val FORMLY_VOUCHER_CODE = "formly_voucher_code_%s.json"
        private const val FORMLY_FORGOT_PASSWORD = "formly_forgot_password_%s.json"
        private const val FORMLY_NATIVE_APP_SUPPORT = "app_support_%s.json"
    }
}
