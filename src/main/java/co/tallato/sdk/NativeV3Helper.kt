package co.tallato.sdk

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import co.tallato.sdk.model.config.BarcodeValidation
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.model.config.PassConfiguration
import co.tallato.sdk.model.config.SupportedLocale
import co.tallato.sdk.payload_encryption.PayloadEncryption
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import rx.Observable

/**
 * What the pass screens read from the organization's configuration (conf.json's pass
 * configuration: barcode, photo validation, native V3 texts, indicator and locales) and how they
 * format it.
 */
object NativeV3Helper {

    /** How long a signed pass payload stays valid, in seconds. */
    private const val PAYLOAD_VALIDITY_SECONDS = 150L

    private fun passConfiguration(conf: Conf?): PassConfiguration? = conf?.organization?.passConfiguration

    private fun barcodeValidation(conf: Conf?): BarcodeValidation? = passConfiguration(conf)?.barcodeValidation

    /** The organization's native V3 configuration (header, footer, indicator and data screen). */
    @JvmStatic
    fun getV3(conf: Conf?, passes: List<Pass>?): NativeV3Configuration? = passConfiguration(conf)?.nativeV3Configuration

    @JvmStatic
    fun isBarcodeSizeLarge(conf: Conf?): Boolean =
        BarcodeValidation.BARCODE_SIZE_LARGE.equals(barcodeValidation(conf)?.barcodeSize, ignoreCase = true)

    @JvmStatic
    fun isPhotoValidationEnabled(conf: Conf?): Boolean =
        passConfiguration(conf)?.photoValidation?.photoValidationEnabled == true

    @JvmStatic
    fun isUsingQrCode(conf: Conf?): Boolean {
        val type = barcodeValidation(conf)?._2dBarcodeType ?: return false
        return !BarcodeValidation.NONE.equals(type, ignoreCase = true)
    }

    @JvmStatic
    fun is2dBarcodeTypeAztec(conf: Conf?): Boolean =
        BarcodeValidation.AZTEC.equals(barcodeValidation(conf)?._2dBarcodeType, ignoreCase = true)

    @JvmStatic
    fun getPayloadType(conf: Conf?): String = barcodeValidation(conf)?.payloadType ?: ""

    @JvmStatic
    fun getBarcodeType(conf: Conf?): String = barcodeValidation(conf)?._2dBarcodeType ?: BarcodeValidation.NONE

    @JvmStatic
    fun isPayloadTypeIata(conf: Conf?): Boolean {
        val type = getPayloadType(conf)
        return type.equals(BarcodeValidation.IATA, ignoreCase = true) || type.equals(BarcodeValidation.IATA_PAYLOAD, ignoreCase = true)
    }

    @JvmStatic
    fun isPayloadTypeUic(conf: Conf?): Boolean {
        val type = getPayloadType(conf)
        return type.equals(BarcodeValidation.UIC_NL_PAYLOAD, ignoreCase = true) ||
                type.equals(BarcodeValidation.PRODUCT_UIC_NL_PAYLOAD, ignoreCase = true)
    }

    /** The supported locale of the device's language and country, else the default one. */
    private fun supportedLocale(conf: Conf?): SupportedLocale? {
        val locales = conf?.organization?.supportedLocales ?: return null
        val device = Locale.getDefault()
        return locales.firstOrNull { it.languageCode.equals(device.language, true) && it.countryCode.equals(device.country, true) }
            ?: defaultLocale(conf)
    }

    private fun defaultLocale(conf: Conf?): SupportedLocale? {
        val locales = conf?.organization?.supportedLocales ?: return null
        return locales.lastOrNull { it.isDefault } ?: locales.firstOrNull()
    }

    @JvmStatic
    fun getDateFormat(conf: Conf?, passes: List<Pass>?): String? = supportedLocale(conf)?.dateDisplayFormat

    @JvmStatic
    fun getTimeFormat(conf: Conf?, passes: List<Pass>?): String? = supportedLocale(conf)?.timeDisplayFormat

    @JvmStatic
    fun getDefaultDateFormat(conf: Conf?, passes: List<Pass>?): String? = defaultLocale(conf)?.dateDisplayFormat

    @JvmStatic
    fun getDefaultTimeFormat(conf: Conf?, passes: List<Pass>?): String? = defaultLocale(conf)?.timeDisplayFormat

    /** For example "MM/dd/yyyy" and "h:mm a" give "03/14/2026 at 4:05 PM". */
    @JvmStatic
    fun getPrettyTime(time: Calendar?, dateFormat: String?, timeFormat: String?, activity: Activity): String {
        if (time == null) return ""
        val date = if (TextUtils.isEmpty(dateFormat)) "MM/dd/yyyy" else dateFormat
        val clock = if (TextUtils.isEmpty(timeFormat)) "h:mm a" else timeFormat
        val format = SimpleDateFormat(date + " '" + activity.getString(R.string.v3_date_time_format_at) + "' " + clock,
            Locale.getDefault())
        format.timeZone = time.timeZone
        return format.format(time.time)
    }

    /** The activation alert names the earliest expiration time instead of a countdown. */
    @JvmStatic
    fun isAlertHasEarliestExpiration(conf: Conf?, passes: List<Pass>?): Boolean =
        passConfiguration(conf)?.activationAlert?.contains(PassConfiguration.EARLIEST_EXPIRATION_TIME) == true

    @JvmStatic
    fun hasDeepLinkPasses(passes: List<Pass>?): Boolean =
        passes?.any { !TextUtils.isEmpty(it.getAttribute("bcycle_deep_link")) } == true

    /** The text for the language tag, else for the default locale, else the first one given. */
    @JvmStatic
    fun getTranslatedString(texts: Map<String, String>?, languageTag: String?): String {
        if (texts.isNullOrEmpty()) return ""
        return texts[languageTag] ?: texts[NativeV3Configuration.DEFAULT_LOCALE_CODE] ?: texts.values.first()
    }

    @JvmStatic
    fun getFooterSubtitle(v3Config: NativeV3Configuration?): String =
        getTranslatedString(v3Config?.footerSubtitle, Locale.getDefault().toLanguageTag())

    @JvmStatic
    fun isFooterEarliestExpiration(conf: Conf?, v3Config: NativeV3Configuration?): Boolean =
        getFooterSubtitle(v3Config) == NativeV3Configuration.EARLIEST_EXPIRATION_TIME

    @JvmStatic
    fun isCurrentTimeFeatureTurnedOn(v3Config: NativeV3Configuration?): Boolean =
        v3Config != null && (v3Config.footerTitle == NativeV3Configuration.CURRENT_TIME ||
                v3Config.footerTitleSecondary == NativeV3Configuration.CURRENT_TIME ||
                getFooterSubtitle(v3Config) == NativeV3Configuration.CURRENT_TIME)

    /** A header text starting with "$" names an attribute of the (first) pass, such as "$origin". */
    private fun resolve(text: String?, passes: List<Pass>?): String {
        if (text.isNullOrEmpty()) return ""
        if (!text.startsWith(NativeV3Configuration.MATCH_TEXT_SYMBOL)) return text
        return passes?.firstOrNull()?.getAttribute(text.substring(1)) ?: ""
    }

    /** The configured centre title, else the organization's name. */
    @JvmStatic
    fun getHeaderCenterTitle(conf: Conf?, passes: List<Pass>?, v3Config: NativeV3Configuration?): String {
        val title = resolve(v3Config?.headerCenter, passes)
        return if (title.isNotEmpty()) title else conf?.organization?.displayName ?: ""
    }

    @JvmStatic
    fun getHeaderLeftTitle(passes: List<Pass>?, v3Config: NativeV3Configuration?): String = resolve(v3Config?.headerLeft, passes)

    @JvmStatic
    fun getHeaderRightTitle(passes: List<Pass>?, v3Config: NativeV3Configuration?): String = resolve(v3Config?.headerRight, passes)

    /** The indicator marks the last indicatorDuration seconds before the passes expire. */
    @JvmStatic
    fun isIndicatorEnabled(v3Config: NativeV3Configuration?): Boolean = v3Config != null && v3Config.indicatorDuration > 0

    @JvmStatic
    fun isIndicatorOn(v3Config: NativeV3Configuration?, passes: List<Pass>?): Boolean {
        if (!isIndicatorEnabled(v3Config) || passes.isNullOrEmpty()) return false
        val expiration = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes) ?: return false
        val left = expiration.timeInMillis - System.currentTimeMillis()
        return left > 0 && left <= TimeUnit.SECONDS.toMillis(v3Config!!.indicatorDuration.toLong())
    }

    /** Seconds the indicator countdown runs: what is left of it while it is on, else all of it. */
    @JvmStatic
    fun getIndicatorCountDownDuration(v3Config: NativeV3Configuration?, passes: List<Pass>?): Long {
        if (!isIndicatorEnabled(v3Config)) return 0
        if (isIndicatorOn(v3Config, passes)) {
            val expiration = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes)
            return TimeUnit.MILLISECONDS.toSeconds(expiration.timeInMillis - System.currentTimeMillis())
        }
        return v3Config!!.indicatorDuration.toLong()
    }

    @JvmStatic
    fun getIndicatorText(v3Config: NativeV3Configuration?): String? {
        val text = getTranslatedString(v3Config?.indicatorText, Locale.getDefault().toLanguageTag())
        return if (text.isEmpty()) null else text
    }

    @JvmStatic
    fun getHeaderIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.header

    @JvmStatic
    fun getCenterIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.center

    @JvmStatic
    fun getFooterIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.footer

    /**
     * A bike-share deep link comes encrypted: base64 of a 16-byte iv followed by the AES/CBC
     * ciphertext, keyed with the SHA-256 of the rider's "aii" attribute. Null when it can't be read.
     */
    @JvmStatic
    fun getDecryptedDeepLinkUrl(encryptedDeepLink: String?, aii: String?): String? {
        if (encryptedDeepLink.isNullOrEmpty() || aii.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(encryptedDeepLink, Base64.DEFAULT)
            val key = MessageDigest.getInstance("SHA-256").digest(aii.toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The UIC-NL codes of the passes: each pass's payload followed by the signing key's version,
     * the expiry time and the signature of the rider's current private key, base64-encoded.
     */
    @JvmStatic
    fun getUICPayloadObservable(passes: List<Pass>, privateKeys: List<PrivateKey>?, aii: String?, activity: Activity): Observable<List<String>> {
        return Observable.fromCallable {
            val encryption = PayloadEncryption()
            val privateKey = encryption.getCurrentValidPrivateKey(privateKeys)
                ?: throw IllegalStateException("No valid private key")
            passes.map { pass ->
                val payload = Base64.decode(pass.uicNlPayload ?: "", Base64.DEFAULT)
                val keyVersion = BigInteger.valueOf(privateKey.signatureKeyVersion.toLong()).toByteArray()
                val expiry = BigInteger.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + PAYLOAD_VALIDITY_SECONDS).toByteArray()
                val signed = payload + keyVersion + expiry
                Base64.encodeToString(signed + encryption.sign(signed, privateKey, aii).copyOf(56), Base64.NO_WRAP)
            }
        }
    }
}
