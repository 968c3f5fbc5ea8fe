/*
 * Gathers the app's configuration into one injectable object: branding colours, locale-dependent
 * date and time formats, localized menu and form assets, purchase options and feature flags. Most
 * getters walk the `Conf` held by `CustomerMobileApp` through null-safe chains and return a fixed
 * default when a node is missing. The `conf` field is instead loaded once from the asset parser at
 * construction, and only a few methods read it. Localized assets are fetched by resolving a locale
 * against the organization's supported locales and passing a language-plus-country key to
 * `AssetParser`. Several flags and limits come from `RemoteConfigHelper` rather than from `Conf`.
 */
package co.tallato.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.sdk.model.config.AppRatingConfig
import co.tallato.sdk.model.config.BarcodeValidation
import co.tallato.sdk.model.config.Branding
import co.tallato.sdk.model.config.ChildOrganization
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.Domain
import co.tallato.sdk.model.config.GooglePayConfiguration
import co.tallato.sdk.model.config.Organization
import co.tallato.sdk.model.config.PassViewRowConfiguration
import co.tallato.sdk.model.config.SupportedPaymentType
import co.tallato.sdk.model.config.Themes
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.sdk.model.more_info.MoreInfoList
import co.tallato.sdk.model.payment_methods.PaymentsOrderName
import co.tallato.sdk.model.settings.SettingsList
import co.tallato.sdk.remote_config.RemoteConfigHelper
import co.tallato.sdk.schedules.ScheduleItem
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A single instance serves the whole app, so every caller sees the same parser, remote config
 * helper and loaded `conf` snapshot.
 */
@Singleton
class ConfHelper @Inject constructor(
    context: Context,
    private val assetParser: AssetParser,
    private val remoteConfigHelper: RemoteConfigHelper
) {
    /**
     * Only the application context is kept, so this singleton never holds on to an activity or
     * view context that is meant to be short-lived.
     */
    private val context: Context = context.applicationContext

    /**
     * Parsed once when the helper is built and never reloaded. The JVM name keeps this property's
     * generated getter from clashing with the explicit `getConf()` function declared below.
     */
    @get:JvmName("confProperty")
    val conf: Conf? = assetParser.loadConf()

    // Kotlin callers read these as properties, others call the functions below: both forms stay.
    val qrCodeRefreshRate: Long @JvmName("qrCodeRefreshRateProperty") get() = getQrCodeRefreshRate()
    val accentThemeBacgroundColor: Int @JvmName("accentThemeBacgroundColorProperty") get() = getAccentThemeBacgroundColor()
    val accentThemeAccentColor: Int @JvmName("accentThemeAccentColorProperty") get() = getAccentThemeAccentColor()
    val dataThemeBackgroundColor: Int @JvmName("dataThemeBackgroundColorProperty") get() = getDataThemeBackgroundColor()
    val dataThemePrimaryTextColor: Int @JvmName("dataThemePrimaryTextColorProperty") get() = getDataThemePrimaryTextColor()
    val dataThemeAccentColor: Int @JvmName("dataThemeAccentColorProperty") get() = getDataThemeAccentColor()
    val backgroundThemeBackgroundColor: Int @JvmName("backgroundThemeBackgroundColorProperty") get() = getBackgroundThemeBackgroundColor()
    val backgroundThemePrimaryTextColor: Int @JvmName("backgroundThemePrimaryTextColorProperty") get() = getBackgroundThemePrimaryTextColor()
    val backgroundThemeSecondaryTextColor: Int @JvmName("backgroundThemeSecondaryTextColorProperty") get() = getBackgroundThemeSecondaryTextColor()
    val backgroundThemeAccentColor: Int @JvmName("backgroundThemeAccentColorProperty") get() = getBackgroundThemeAccentColor()
    val headerThemeBackgroundColor: Int @JvmName("headerThemeBackgroundColorProperty") get() = getHeaderThemeBackgroundColor()
    val collectionThemePrimaryTextColor: Int @JvmName("collectionThemePrimaryTextColorProperty") get() = getCollectionThemePrimaryTextColor()
    val collectionThemeSecondaryTextColor: Int @JvmName("collectionThemeSecondaryTextColorProperty") get() = getCollectionThemeSecondaryTextColor()
    val statusBarColor: Int @JvmName("statusBarColorProperty") get() = getStatusBarColor()
    val headerThemePrimaryTextColor: Int @JvmName("headerThemePrimaryTextColorProperty") get() = getHeaderThemePrimaryTextColor()
    val headerThemeAccentColor: Int @JvmName("headerThemeAccentColorProperty") get() = getHeaderThemeAccentColor()
    val indicatorsError: Int @JvmName("indicatorsErrorProperty") get() = getIndicatorsError()
    val configurationPurchaseOptionsCurrencyCode: String? @JvmName("configurationPurchaseOptionsCurrencyCodeProperty") get() = getConfigurationPurchaseOptionsCurrencyCode()
    val dateDisplayFormat: SimpleDateFormat @JvmName("dateDisplayFormatProperty") get() = getDateDisplayFormat()
    val timeDisplayFormat: SimpleDateFormat @JvmName("timeDisplayFormatProperty") get() = getTimeDisplayFormat()
    val upArrowDrawable: Drawable? @JvmName("upArrowDrawableProperty") get() = getUpArrowDrawable()
    val organization: Organization? @JvmName("organizationProperty") get() = getOrganization()
    val domain: Domain? @JvmName("domainProperty") get() = getDomain()
    val barcodeValidation: BarcodeValidation? @JvmName("barcodeValidationProperty") get() = getBarcodeValidation()
    val voucherCodeLength: Int @JvmName("voucherCodeLengthProperty") get() = getVoucherCodeLength()
    val useWordingFare: Boolean @JvmName("useWordingFareProperty") get() = getUseWordingFare()
    val isNotificationEnabled: Boolean @JvmName("isNotificationEnabledProperty") get() = isNotificationEnabled()
    val isEnableTransferPassInUseTicket: Boolean @JvmName("isEnableTransferPassInUseTicketProperty") get() = isEnableTransferPassInUseTicket()
    val isTransferTimeEnabled: Boolean @JvmName("isTransferTimeEnabledProperty") get() = isTransferTimeEnabled()
    val isElertSdkEnabled: Boolean @JvmName("isElertSdkEnabledProperty") get() = isElertSdkEnabled()
    val isTransferRestrictionEnabled: Boolean @JvmName("isTransferRestrictionEnabledProperty") get() = isTransferRestrictionEnabled()
    val isTransferVirtualCardEnabled: Boolean @JvmName("isTransferVirtualCardEnabledProperty") get() = isTransferVirtualCardEnabled()
    val isSignInLogoVisible: Boolean @JvmName("isSignInLogoVisibleProperty") get() = isSignInLogoVisible()
    val collectionThemeBackgroundColor: Int @JvmName("collectionThemeBackgroundColorProperty") get() = getCollectionThemeBackgroundColor()
    val accentThemeSecondaryTextColor: Int @JvmName("accentThemeSecondaryTextColorProperty") get() = getAccentThemeSecondaryTextColor()
    val pinLength: Int @JvmName("pinLengthProperty") get() = getPinLength()
    val countryCode: String? @JvmName("countryCodeProperty") get() = getCountryCode()
    val zipCode: String? @JvmName("zipCodeProperty") get() = getZipCode()
    val supportedMoreInfoList: MoreInfoList @JvmName("supportedMoreInfoListProperty") get() = getSupportedMoreInfoList()
    val nativeAppSupportForms: MutableList<Formly> @JvmName("nativeAppSupportFormsProperty") get() = getNativeAppSupportForms()
    val shouldHideCreateButton: Boolean @JvmName("shouldHideCreateButtonProperty") get() = getShouldHideCreateButton()
    val supportedPaymentTypes: List<SupportedPaymentType>? @JvmName("supportedPaymentTypesProperty") get() = getSupportedPaymentTypes()

    /**
     * Returns the snapshot loaded at construction, not the `CustomerMobileApp.conf` value that
     * `conf()` and most other getters read.
     */
    fun getConf(): Conf? = conf

    /**
     * Resolves the name through reflection on `R.drawable`. Both the -1 failure value and a 0 id
     * yield null rather than an exception.
     */
    fun getDrawableByName(drawableName: String): Drawable? {
        val drawableResId = getDrawableRes(drawableName)
        return if (drawableResId > 0) ContextCompat.getDrawable(context, drawableResId) else null
    }

    fun getDrawableById(resourceId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resourceId)
    }

    /**
     * Returns -1 when no drawable field has this exact name, for example "ic_missing" when only
     * "ic_arrow_back_icon" exists.
     */
    fun getDrawableRes(drawableName: String): Int {
        return getResId(drawableName, R.drawable::class.java)
    }

    /**
     * Reads a static int field of a generated resource class by name. The object argument to
     * `getInt` is ignored for static fields. Any lookup or access exception is logged and turns
     * into -1.
     */
    private fun getResId(resName: String, c: Class<*>): Int {
        var id = -1
        try {
            val idField = c.getDeclaredField(resName)
            id = idField.getInt(idField)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }

        return id
    }

    /**
     * Picks the locale used for prices and localized assets in three steps. First it takes the
     * device's first configured locale if the organization lists that same language and country,
     * ignoring case. Next it tries the organization's entry flagged as default. Last it falls back
     * to the device locale itself. For example, device en-CA with org entries en-US (default) and
     * fr-CA gives en-US. The final step uses `forLanguageTag`, which never returns null, so the
     * result is always non-null.
     */
    private fun supportedTransactionLocale(): Locale? {
        val organization = getOrganization()
        val orgSupportedLocales = organization?.supportedLocales
        val resources = context.resources
        // This reads the first locale from the app resources' configuration. The date and time
        // format getters use `Locale.getDefault()` instead.
        val systemCurrentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)
        val systemCurrentLocaleLangTag = systemCurrentLocale.toLanguageTag()
        var supportedLocale: Locale? = null

        // if multiple country codes are specified for a single language code by the org, choose
        // them according to the
        // display language of the device.
        orgSupportedLocales?.forEach { orgLocale ->
            if (orgLocale.languageCode.equals(systemCurrentLocale.language, ignoreCase = true)
                && orgLocale.countryCode.equals(systemCurrentLocale.country, ignoreCase = true)
            ) {
                supportedLocale = systemCurrentLocale
                // This only ends the current lambda call, not the loop. Any later entry can only
                // match the same device locale, so the chosen value does not change.
                return@forEach
            }
        }

        // in case current system locale is not supported pick the orgs default locale
        if (supportedLocale == null) {
            supportedLocale = getDefaultSupportedLocale()
        }

        // in case org had not specified a default locale pick up the device current locale
        if (supportedLocale == null) {
            supportedLocale = Locale.forLanguageTag(systemCurrentLocaleLangTag)
        }

        return supportedLocale
    }

    /**
     * Takes the first organization locale with `isDefault` set and builds a tag such as "fr-CA"
     * from its language and country codes. Returns null when no entry is flagged or the list is
     * absent.
     */
    private fun getDefaultSupportedLocale(): Locale? {
        var defaultLocale: Locale? = null
        if (getOrganization()?.supportedLocales != null) {
            for (orgLocale in this.getOrganization()?.supportedLocales!!) {
                val lang = orgLocale.languageCode + "-" + orgLocale.countryCode
                if (orgLocale.isDefault) {
                    defaultLocale = Locale.forLanguageTag(lang)
                    break
                }
            }
        }
        return defaultLocale
    }

    /**
     * Joins language and country with no separator. en-US gives "enUS", and a locale without a
     * country gives just "en". This string is the key every localized asset loader below receives.
     */
    fun getSupportedLocaleLanguageTag(): String {
        val supportedTransactionLocale = supportedTransactionLocale()
        return supportedTransactionLocale?.language + supportedTransactionLocale?.country
    }

    fun getSupportedNavigationMenuItems(): List<MenuItem> {
        // An absent menu becomes an empty list, so callers can iterate without null checks.
        return assetParser.loadNavigationMenuItems(getSupportedLocaleLanguageTag())?: arrayListOf()
    }

    /**
     * Returns the title of the first menu item whose action screen equals the argument ignoring
     * case. An empty string, not null, is returned when nothing matches. A matching item's own
     * title may still be null.
     */
    fun getNavigationMenuScreenTitleFromTheConfig(action_screen: String?): String? {
        val item = getSupportedNavigationMenuItems()
        if (item.isNotEmpty())
            for (item in item) {
                if (item.action != null && item.action!!.screen != null && item.action!!.screen.equals(
                        action_screen, true
                    )
                ) return item.title
            }
        return ""
    }

    /**
     * A configured refresh rate is used only when it is present and above zero. Null, 0 or -5 give
     * 150, and 30 gives 30.
     */
    fun getQrCodeRefreshRate(): Long {
        val refreshRate = getOrganization()?.passConfiguration?.barcodeValidation?.refreshRate
        return if (refreshRate?:0 > 0) refreshRate!!.toLong() else 150
    }

    /**
     * Searches the signed-in or signed-out menu groups of the localized settings list. For each
     * item with an action, the screen name is compared first when `isCompareScreen` is true, and
     * the action type is compared in every case, both ignoring case. The first match returns that
     * item's title, and no match returns "".
     */
    fun getSettingsMenuScreenTitleFromTheConfig(
        isSignInList: Boolean, isCompareScreen: Boolean, action_screen: String?
    ): String? {
        // Each branch calls `getSupportedSettingsList()`, so the settings asset is loaded again on
        // every call to this method.
        val item = if (isSignInList)
            getSupportedSettingsList().signedInMenuGroups
        else
            getSupportedSettingsList().signedOutMenuGroups
        if (item != null && item.isNotEmpty())
            for (item in item) {
                // Groups whose menu item list is null or empty are skipped.
                if (item.menuItems != null && item.menuItems?.size ?: 0 > 0) {
                    for (itemx in item.menuItems!!) {
                        itemx.action?.let {
                            if (isCompareScreen) {
                                it.screen?.let {
                                    if (it.equals(action_screen, true)) return itemx.title
                                }
                            }
                            it.type?.let {
                                if (it.equals(action_screen, true)) return itemx.title
                            }
                        }
                    }
                }
            }
        return ""
    }

    /**
     * The schedule, GTFS, fare medium and settings loaders below all key on the resolved locale
     * tag. The list and object loaders substitute an empty value when the parser returns null.
     */
    fun getScheduleItems(): List<ScheduleItem> {
        return assetParser.loadScheduleItems(getSupportedLocaleLanguageTag())?: arrayListOf()
    }

    fun getGTFSURL(): String? {
        return assetParser.getGTFSURL(getSupportedLocaleLanguageTag())
    }

    fun getFareMediumCardDetails(): MoreInfoList {
        return assetParser.loadDefaultFareMediumCardDetails(getSupportedLocaleLanguageTag())?: MoreInfoList()
    }

    fun getSupportedSettingsList(): SettingsList {
        return assetParser.loadDefaultSettingsList(getSupportedLocaleLanguageTag())?: SettingsList()
    }

    fun getSupportedMoreInfoList(): MoreInfoList {
        return assetParser.loadDefaultMoreInfoList(getSupportedLocaleLanguageTag())?: MoreInfoList()
    }

    /**
     * These form loaders cast the parser result to a non-null mutable list. A null result makes
     * the cast throw instead of producing an empty list.
     */
    fun getSupportedFormlySignUpList(): MutableList<Formly> {
        return assetParser.loadDefaultSignUpFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    fun getForgotPasswordForms(): MutableList<Formly> {
        return assetParser.loadDefaultForgotPasswordFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    fun getVoucherCodeForms(): MutableList<Formly> {
        return assetParser.loadDefaultVoucherCodeFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    fun getChangePasswordForms(): MutableList<Formly> {
        return assetParser.loadDefaultChangePasswordFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    fun getNativeAppSupportForms(): MutableList<Formly> {
        return assetParser.loadNativeAppSupportFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    fun getAccountManagementForms(): MutableList<Formly> {
        return assetParser.loadDefaultAccountManagementFormList(getSupportedLocaleLanguageTag()) as MutableList<Formly>
    }

    /**
     * Keeps the decimals the locale and currency give, with the two-digit minimum applied by the
     * overload below.
     */
    fun getConfigurationPurchaseOptionsCurrencySymbol(listPrice: Int): String {
        return getConfigurationPurchaseOptionsCurrencySymbol(listPrice, false)
    }

    /**
     * Formats a price given in minor units, such as cents, using the resolved transaction locale
     * and the configured currency. A locale format with no fraction digits is first raised to two.
     * `hideDecimalPlaces` is applied last, so it overrides that to zero. `Currency.getInstance`
     * throws when the currency code is missing or is not a valid ISO 4217 code.
     */
    fun getConfigurationPurchaseOptionsCurrencySymbol(
        listPrice: Int, hideDecimalPlaces: Boolean
    ): String {
        val currencyCode = conf()?.configuration?.purchaseOptions?.currencyCode
        val currency = Currency.getInstance(currencyCode)
        val numberFormat = NumberFormat.getCurrencyInstance(supportedTransactionLocale())
        if (numberFormat.maximumFractionDigits == 0) {
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
        }
        numberFormat.currency = currency
        if (hideDecimalPlaces) {
            numberFormat.maximumFractionDigits = 0
        }

        // With USD, 1250 becomes 12.5 before formatting, so the output shows twelve units and
        // fifty hundredths, or a whole-unit figure when decimals are hidden.
        return numberFormat.format(convertToFractionPriceForCurrency(listPrice, currency))
    }

    /**
     * Returns the major-unit amount without formatting. For a two-decimal currency, 999 gives
     * 9.99.
     */
    fun getConfigurationPurchaseOptionsCurrency(listPrice: Int): Double {
        val currencyCode = conf()?.configuration?.purchaseOptions?.currencyCode
        val currency = Currency.getInstance(currencyCode)

        return convertToFractionPriceForCurrency(listPrice, currency)
    }

    /**
     * Shifts the decimal point left by the currency's default fraction digits. With USD (2
     * digits), 1250 gives 12.50. With JPY (0 digits), 1250 stays 1250. BigDecimal keeps the shift
     * exact before the final conversion to double.
     */
    private fun convertToFractionPriceForCurrency(convertPenny: Int, currency: Currency): Double {
        val convertValue = BigDecimal(convertPenny).movePointLeft(currency.defaultFractionDigits)
        return convertValue.toDouble()
    }

    /**
     * True only for a non-empty method equal to "native" ignoring case. A null or empty method
     * gives false.
     */
    fun isAuthenticationNative(): Boolean {
        val authenticationMethod = conf()?.clients?.customerMobile?.authenticationMethod
        return !TextUtils.isEmpty(authenticationMethod) && authenticationMethod.equals(
            "native", ignoreCase = true
        )
    }

    /**
     * A missing client entry or flag hides the logo.
     */
    fun isSignInLogoVisible(): Boolean {
        val shouldShowLogoInSignin = conf()?.clients?.customerMobile?.shouldShowLogoInSignin
        return shouldShowLogoInSignin ?: false
    }

    /**
     * The theme colour getters all pass the configured string straight to `parseColor`. A missing
     * theme entry is not replaced by any default colour.
     */
    fun getAccentThemeBacgroundColor(): Int {
        val accentTheme = getThemes()?.accentTheme
        return parseColor(accentTheme?.backgroundColor)
    }

    fun getAccentThemePrimaryTextColor(): Int {
        val accentTheme = getThemes()?.accentTheme
        return parseColor(accentTheme?.primaryColor)
    }

    fun getAccentThemeSecondaryTextColor(): Int {
        val accentTheme = getThemes()?.accentTheme
        return parseColor(accentTheme?.secondaryColor)
    }

    fun getAccentThemeAccentColor(): Int {
        val accentTheme = getThemes()?.accentTheme
        return parseColor(accentTheme?.accentColor)
    }

    fun getDataThemeBackgroundColor(): Int {
        val dataTheme = getThemes()?.dataTheme
        return parseColor(dataTheme?.backgroundColor)
    }

    fun getDataThemePrimaryTextColor(): Int {
        val dataTheme = getThemes()?.dataTheme
        return parseColor(dataTheme?.primaryColor)
    }

    fun getDataThemeAccentColor(): Int {
        val dataTheme = getThemes()?.dataTheme
        return parseColor(dataTheme?.accentColor)
    }

    fun getBackgroundThemeBackgroundColor(): Int {
        val backgroundTheme = getThemes()?.backgroundTheme
        return parseColor(backgroundTheme?.backgroundColor)
    }

    fun getBackgroundThemePrimaryTextColor(): Int {
        val backgroundTheme = getThemes()?.backgroundTheme
        return parseColor(backgroundTheme?.primaryColor)
    }

    fun getBackgroundThemeSecondaryTextColor(): Int {
        val backgroundTheme = getThemes()?.backgroundTheme
        return parseColor(backgroundTheme?.secondaryColor)
    }

    fun getBackgroundThemeAccentColor(): Int {
        val backgroundTheme = getThemes()?.backgroundTheme
        return parseColor(backgroundTheme?.accentColor)
    }

    fun getHeaderThemeBackgroundColor(): Int {
        val headerTheme = getThemes()?.headerTheme
        return parseColor(headerTheme?.backgroundColor)
    }

    fun getCollectionThemeBackgroundColor(): Int {
        val collectionTheme = getThemes()?.collectionTheme
        return parseColor(collectionTheme?.backgroundColor)
    }

    fun getCollectionThemePrimaryTextColor(): Int {
        val collectionTheme = getThemes()?.collectionTheme
        return parseColor(collectionTheme?.primaryColor)
    }

    fun getCollectionThemeSecondaryTextColor(): Int {
        val collectionTheme = getThemes()?.collectionTheme
        return parseColor(collectionTheme?.secondaryColor)
    }

    val collectionThemeAccentColor: Int get() {
        val collectionTheme = getThemes()?.collectionTheme
        return parseColor(collectionTheme?.accentColor)
    }

    /**
     * Navigation colours are read through the full organization branding path instead of
     * `getThemes()`. Both paths end at the same `branding.themes` node.
     */
    fun getNavigationThemeBackgroundColor(): Int {
        return parseColor(getOrganization()?.branding?.themes?.navigationTheme?.backgroundColor)
    }

    fun getNavigationThemePrimaryTextColor(): Int {
        return parseColor(getOrganization()?.branding?.themes?.navigationTheme?.primaryColor)
    }

    fun getNavigationThemeAccentColor(): Int {
        return parseColor(getOrganization()?.branding?.themes?.navigationTheme?.accentColor)
    }

    /**
     * The status bar colour is not configured directly. It is always derived from the header
     * background so the two stay visually linked.
     */
    fun getStatusBarColor(): Int {
        return colorPrimaryToColorPrimaryDark(getHeaderThemeBackgroundColor())
    }

    /**
     * Converts to HSV and scales only the value (brightness) channel by 0.7, keeping hue and
     * saturation. A header with HSV value 1.0 gives a status bar value of 0.7, and 0.5 gives 0.35.
     */
    private fun colorPrimaryToColorPrimaryDark(headerThemeBackgroundColor: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(headerThemeBackgroundColor, hsv)
        hsv[2] *= 0.7f // value component
        return Color.HSVToColor(hsv)
    }

    fun getHeaderThemePrimaryTextColor(): Int {
        val headerTheme = getThemes()?.headerTheme
        return parseColor(headerTheme?.primaryColor)
    }

    fun getHeaderThemeSecondaryTextColor(): Int {
        val headerTheme = getThemes()?.headerTheme
        return parseColor(headerTheme?.secondaryColor)
    }

    fun getHeaderThemeAccentColor(): Int {
        val headerTheme = getThemes()?.headerTheme
        return parseColor(headerTheme?.accentColor)
    }

    /**
     *
     * Derived vaues
     */
    fun getIndicatorsSuccess(): Int {
        val branding = getBranding()
        return parseColor(branding?.indicators?.success)
    }

    private fun getBranding(): Branding? {
        return getOrganization()?.branding
    }

    fun getIndicatorsError(): Int {
        val branding = getBranding()
        return parseColor(branding?.indicators?.error)
    }

    /**
     * Returns the raw code string that the currency formatters pass to `Currency.getInstance`.
     */
    fun getConfigurationPurchaseOptionsCurrencyCode(): String? {
        return conf()?.configuration?.purchaseOptions?.currencyCode
    }

    fun getOrganizationPassRowConfigs(): List<PassViewRowConfiguration>? {
        return getOrganization()?.passConfiguration?.passViewRowConfiguration
    }

    fun getOrganizationFareMediumConfigs(): List<PassViewRowConfiguration>? {
        return getOrganization()?.passConfiguration?.fareMediumRowConfiguration
    }

    /**
     * Chooses a date pattern and a locale from the organization's locale entries. An entry whose
     * "language_country" string equals the device's `Locale.toString()` supplies both its pattern
     * and the device locale. Otherwise a default-flagged entry supplies its pattern and a
     * language-only locale. For example, device en_US with a single default entry fr_CA
     * "dd/MM/yyyy" gives that pattern with locale "fr". If the matching entry has no pattern, the
     * default entry's pattern is used with the device locale.
     */
    fun getDateDisplayFormat(): SimpleDateFormat {
        val organization = getOrganization()
        val orgSupportedLocales = organization?.supportedLocales
        val systemCurrentLocale = Locale.getDefault()
        var dateDisplayFormat: String? = null

        var orgLocaleDateFormat: String? = null

        var orgDefaultLocale: Locale? = null
        var defaultDateFormat: String? = null
        var defaultLanguageCode: String? = null

        // if multiple country codes are specified for a single language code by the org, choose
        // them according to the display language of the device.
        orgSupportedLocales?.let {
            // The loop never breaks, so a later matching or default entry overwrites an earlier
            // one. An entry that matches the device never counts as the default.
            for (orgLocale in it) {
                val orgCurrentLocale = orgLocale.languageCode + "_" + orgLocale.countryCode
                // A device locale whose `toString()` carries a script or variant, such as
                // "en_US_POSIX", never equals the built string, so only the default path can
                // apply.
                if (orgCurrentLocale == systemCurrentLocale.toString()) {
                    orgLocaleDateFormat = orgLocale.dateDisplayFormat
                    orgDefaultLocale = systemCurrentLocale
                } else if (orgLocale.isDefault) {
                    defaultDateFormat = orgLocale.dateDisplayFormat
                    defaultLanguageCode = orgLocale.languageCode
                }
            }
        }

        // in case current system locale is not supported pick the orgs default locale
        dateDisplayFormat = orgLocaleDateFormat ?: defaultDateFormat

        // in case current system locale is not supported use the language of the orgs default locale
        if (orgDefaultLocale == null && defaultLanguageCode != null) {
            // Only the language code is used here, so a default entry such as fr_CA yields a
            // locale without a country.
            orgDefaultLocale = Locale.forLanguageTag(defaultLanguageCode)
        }

        if (dateDisplayFormat == null || orgDefaultLocale == null) {
            throw IllegalStateException("Date format not found.")
        }

        // Throws IllegalStateException when neither the device locale nor a default entry supplies
        // both a format and a locale.
        return SimpleDateFormat(dateDisplayFormat, orgDefaultLocale)
    }

    /**
     * Resolves the time pattern and locale by the same rules as the date format, reading
     * `timeDisplayFormat` from each entry.
     */
    fun getTimeDisplayFormat(): SimpleDateFormat {
        val organization = getOrganization()
        val orgSupportedLocales = organization?.supportedLocales
        val systemCurrentLocale = Locale.getDefault()
        var timeDisplayFormat: String? = null

        var orgLocaleTimeFormat: String? = null

        var orgDefaultLocale: Locale? = null
        var defaultTimeFormat: String? = null
        var defaultLanguageCode: String? = null

        // if multiple country codes are specified for a single language code by the org,
        // choose them according to the display language of the device.
        orgSupportedLocales?.let {
            // As with dates, the last matching or default entry wins because the loop runs to the
            // end.
            for (orgLocale in it) {
                val orgCurrentLocale = orgLocale.languageCode + "_" + orgLocale.countryCode
                if (orgCurrentLocale == systemCurrentLocale.toString()) {
                    orgLocaleTimeFormat = orgLocale.timeDisplayFormat
                    orgDefaultLocale = systemCurrentLocale
                } else if (orgLocale.isDefault) {
                    defaultTimeFormat = orgLocale.timeDisplayFormat
                    defaultLanguageCode = orgLocale.languageCode
                }
            }
        }

        // in case current system locale is not supported pick the orgs default locale
        timeDisplayFormat = orgLocaleTimeFormat ?: defaultTimeFormat

        // in case current system locale is not supported use the language of the orgs default locale
        if (orgDefaultLocale == null && defaultLanguageCode != null) {
            // The default entry contributes only its language, so its country code does not reach
            // the formatter.
            orgDefaultLocale = Locale.forLanguageTag(defaultLanguageCode)
        }

        // Throws IllegalStateException when no time format or locale can be resolved.
        if (timeDisplayFormat == null || orgDefaultLocale == null) {
            throw IllegalStateException("Date format not found.")
        }

        return SimpleDateFormat(timeDisplayFormat, orgDefaultLocale)
    }

    /**
     * Both format getters run before the checks, so a missing format throws even when `timeMs` is
     * 0. A zero time gives null. Otherwise the date and time parts are joined with ", ", for
     * example "12/31/2024, 10:15" for patterns "MM/dd/yyyy" and "HH:mm".
     */
    fun getFormattedDateAndTime(timeMs: Long): String? {
        val dateFormat = getDateDisplayFormat()
        val timeFormat = getTimeDisplayFormat()
        if (timeMs == 0L || dateFormat == null || timeFormat == null) {
            return null
        }

        val date = Date(timeMs)
        return dateFormat.format(date) + ", " + timeFormat.format(date)
    }

    fun getOrganizationUuid(): String? {
        // Every hyphen becomes an underscore, so "ab-cd-ef" gives "ab_cd_ef". A missing uuid gives
        // null.
        return getOrganization()?.uuid?.replace("-".toRegex(), "_")
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB" or a named colour that `Color.parseColor` knows, and throws
     * `IllegalArgumentException` for any other text.
     */
    @Throws(IllegalArgumentException::class)
    fun parseColor(color: String?): Int {
        return Color.parseColor(color)
    }

    /**
     * Loads the back arrow and tints it with the header's primary text colour so it stays visible
     * on the header background.
     */
    fun getUpArrowDrawable(): Drawable? {
        val upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_icon)

        if (upArrowDrawable != null) {
            upArrowDrawable.setTintList(ColorStateList.valueOf(getHeaderThemePrimaryTextColor()))
        }

        return upArrowDrawable
    }

    /**
     * Photo validation is off unless the pass configuration sets it.
     */
    fun isPhotoValidationEnabled(): Boolean {
        return getOrganization()?.passConfiguration?.photoValidation?.photoValidationEnabled
            ?: false
    }

    /**
     * Notifications default to enabled when the flag is absent, unlike most flags here, which
     * default to false.
     */
    fun isNotificationEnabled(): Boolean {
        return conf()?.configuration?.notificationEnabled ?: true
    }

    private fun getThemes(): Themes? {
        return getBranding()?.themes
    }

    fun getOrganization(): Organization? {
        return conf()?.organization
    }

    fun getDomain(): Domain? {
        return conf()?.domain
    }

    /**
     * This is the `Conf` that nearly every getter reads. It is the app-level value, not the `conf`
     * field loaded in the constructor.
     */
    private fun conf(): Conf? {
        return CustomerMobileApp.conf
    }

    fun getChildOrganizations(): List<ChildOrganization>? {
        return getOrganization()?.childOrganizations
    }

    fun getBarcodeValidation(): BarcodeValidation? {
        return conf()?.organization?.passConfiguration?.barcodeValidation
    }

    /**
     * A missing node anywhere in the chain gives null. Any exception raised while reading the
     * chain also gives null.
     */
    fun clientId(): String? {
        return try {
            conf()?.clients?.customerMobile?.client?.clientId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Kotlin's nullable `equals` returns false when the method is null, so an absent method means
     * non-native login. The catch turns any other failure into false.
     */
    fun isNativeLogin(): Boolean {
        return try {
            conf()?.clients?.customerMobile?.authenticationMethod.equals("native", true)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the header background of the first child organization whose uuid equals the argument
     * and whose colour string is non-empty. If none qualifies, it uses the parent organization's
     * header background. Each child is expected to carry a uuid, because the `!!` throws for a
     * null one.
     */
    fun getOrganizationHeaderThemeColor(uuid: String): Int {
        conf()?.organization?.childOrganizations?.forEach {
            if (it.uuid!!.contentEquals(uuid)) {
                it.branding?.themes?.headerTheme?.backgroundColor?.let { color ->
                    if (color.isNotEmpty()) {
                        return parseColor(color)
                    }
                }
            }
        }
        return getHeaderThemeBackgroundColor()
    }

    fun getSupportedPaymentTypes(): List<SupportedPaymentType>? {
        return conf()?.configuration?.purchaseOptions?.supportedPaymentTypes
    }

    /**
     * Only an entry whose type is exactly "GooglePay", case-sensitive, enables it. A null or empty
     * list gives false.
     */
    fun isGooglePayEnabled(): Boolean {
        val supportedPaymentTypes = getSupportedPaymentTypes()
        supportedPaymentTypes?.let {
            if (it.isNotEmpty()) {
                it.forEach { payment ->
                    if (payment.type == "GooglePay") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The old order endpoint is used only when the flag is explicitly true.
     */
    fun isUsingOldOrdersEndPoint(): Boolean {
        return conf()?.configuration?.purchaseOptions?.usingOldOrderEndpoint ?: false
    }

    fun getGooglePayConfiguration(): GooglePayConfiguration? {
        return conf()?.configuration?.purchaseOptions?.googlePayConfiguration
    }

    val isAdditionalCCFieldsRequired: Boolean get() {
        return conf()?.configuration?.purchaseOptions?.isAdditionalCCFieldsRequired ?: false
    }

    /**
     * With no configured limit, one payment is allowed per purchase.
     */
    fun getMaxSplitPayments(): Int {
        return conf()?.configuration?.purchaseOptions?.maxSplitPayment ?: 1
    }

    fun savePassToDevice(): Boolean {
        return conf()?.configuration?.purchaseOptions?.saveToDevice ?: false
    }

    /**
     * Promotional codes are disallowed unless purchase options allow them.
     */
    fun isPromotionalCodesAllowed(): Boolean {
        val allowsPromotionalCodes =
            conf()?.configuration?.purchaseOptions?.allowsPromotionalCodes ?: false
        return allowsPromotionalCodes
    }

    /**
     * Scans every child organization without stopping, so if two share the uuid the last one's
     * display name is returned. No match gives null.
     */
    fun getChildOrganizationName(Uuid: String): String? {
        var displayName: String? = null
        getChildOrganizations()?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    if (it.uuid == Uuid) {
                        displayName = it.displayName
                    }
                }
            }
        }
        return displayName
    }

    private fun getOrganizationDisplayName(): String? {
        return conf()?.organization?.displayName
    }

    /**
     * Version 2 payment methods are off unless purchase options enable them.
     */
    val isV2PaymentMethodsEnabled: Boolean get() {
        return conf()?.configuration?.purchaseOptions?.v2PaymentMethodEnabled ?: false
    }

    /**
     * Only children that set `multiPassesActivation` are considered, and the first one whose uuid
     * matches returns its value. A matching child without the flag falls through to the
     * organization-level flag, which defaults to false.
     */
    fun isMultiPassesActivationEnabled(orgUuid: String?): Boolean {
        getChildOrganizations()?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.multiPassesActivation?.let { multiPassesActivation ->
                        if (it.uuid == orgUuid) return multiPassesActivation
                    }
                }
            }
        }
        return conf()?.organization?.multiPassesActivation ?: false
    }

    /**
     * Looks up the payment method's enum name in the configured order map. For example, {"CARD":
     * 2} gives 2 for CARD. A method absent from the map, or an absent map, gives 1000.
     */
    fun getOrderOf(paymentMethod: PaymentsOrderName): Int {
        val order = conf()?.configuration?.purchaseOptions?.paymentMethodsOrder
        return if (order?.containsKey(paymentMethod.name) == true) {
            order[paymentMethod.name]!!
        } else {
            1000
        }
    }

    /**
     * Follows the same child-first rule as multi-pass activation. A null uuid skips the children
     * and reads the organization flag directly.
     */
    fun isDisplayLongNameForOd(uuid: String?): Boolean {
        uuid?.let {
            getChildOrganizations()?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        it.isDisplayLongNameForOd?.let { multiPassesActivation ->
                            if (it.uuid == uuid) return multiPassesActivation
                        }
                    }
                }
            }
        }
        return conf()?.organization?.isDisplayLongNameForOd ?: false
    }

    fun isSecurityQuestionsEnabled(): Boolean {
        return conf()?.configuration?.securityQuestion?.isEnabled ?: false
    }

    /**
     * Blocking applies only when security questions are enabled and `blockAppAccess` is explicitly
     * true.
     */
    fun blockAccessWithoutSecurityQuestions(): Boolean {
        val securityQuestion =
            isSecurityQuestionsEnabled() && conf()?.configuration?.securityQuestion?.blockAppAccess == true
        return securityQuestion
    }

    fun isNewStoreScreen(): Boolean {
        return conf()?.clients?.customerMobile?.isNewStoreScreen ?: false
    }

    /**
     * A missing length gives 0, so callers receive no positive length requirement.
     */
    fun getVoucherCodeLength(): Int {
        return conf()?.configuration?.purchaseOptions?.voucherCodeLength ?: 0
    }

    /**
     * Transferring an in-use pass defaults to allowed when the flag is absent.
     */
    fun isEnableTransferPassInUseTicket(): Boolean {
        return conf()?.organization?.enableTransferPassInUseTicket ?: true
    }

    /**
     * NFC reader mode defaults to enabled when the flag is absent.
     */
    fun getEnableNFCReaderMode(): Boolean {
        return conf()?.configuration?.enableNFCReaderMode ?: true
    }

    /**
     * True when any fare medium row is a single-item row whose item is "transfer_time". A null or
     * empty row list gives false.
     */
    fun isTransferTimeEnabled(): Boolean {
        getOrganizationFareMediumConfigs()?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    if (it.singleItemRowType?.item == "transfer_time") return true
                }
            }
        }
        return false
    }

    /**
     * From here on, several values are delegated to `RemoteConfigHelper` and do not depend on the
     * `Conf` object.
     */
    fun getPinLength(): Int {
        return remoteConfigHelper.getPinLength()
    }

    fun isTransferVirtualCardEnabled(): Boolean {
        return remoteConfigHelper.isTransferVirtualCardEnabled()
    }

    fun getCountryCode(): String? {
        return remoteConfigHelper.getCountryCode()
    }

    fun getZipCode(): String? {
        return remoteConfigHelper.getZipCode()
    }

    val incommMinValue: Int get() {
        return remoteConfigHelper.getIncommMinValue()
    }

    val incommMaxValue: Int get() {
        return remoteConfigHelper.getIncommMaxValue()
    }

    fun isCreditCardAlertMessageEnabled(): Boolean {
        return remoteConfigHelper.isCreditCardAlertMessageEnabled()
    }

    fun isPaymentMandatory(): Boolean {
        return remoteConfigHelper.isPaymentMandatoryForZeroTotal()
    }

    fun isNMIEnabled(): Boolean {
        return remoteConfigHelper.isNMIEnabled()
    }

    fun isGooglePayEnabledOnStoreScreen(): Boolean {
        return remoteConfigHelper.isGooglePayEnabledOnStoreScreen()
    }

    fun isAppRatingDisabled(): Boolean {
        return remoteConfigHelper.isAppRatingDisabled()
    }

    fun getShouldHideCreateButton(): Boolean {
        return remoteConfigHelper.shouldHideCreateButton()
    }

    /**
     * A null key returns null without querying remote config.
     */
    fun getServiceLevelUUID(key: String?): String? {
        return key?.let { remoteConfigHelper.getServiceLevelUUID(it) }
    }

    /**
     * Formats with `Locale.ENGLISH` regardless of the resolved transaction locale, and applies no
     * fraction-digit adjustments. `conf()` must be non-null here, because the `!!` throws
     * otherwise.
     */
    fun getConfigurationPurchaseOptionsEnglishCurrencySymbol(listPrice: Int): String {
        val currencyCode = conf()!!.configuration?.purchaseOptions?.currencyCode
        val currency = Currency.getInstance(currencyCode)
        val numberFormat = (NumberFormat.getCurrencyInstance(Locale.ENGLISH))
        numberFormat.currency = currency

        return numberFormat.format(convertToFractionPriceForCurrency(listPrice, currency))
    }

    fun isElertSdkEnabled(): Boolean {
        return conf()?.organization?.isElertSdkEnabled ?: false
    }

    /**
     * Each screen-specific Elert flag is read separately from the general SDK flag and defaults to
     * false.
     */
    fun isElertSdkEnabledOnTicketsScreen(): Boolean {
        return conf()?.organization?.isElertSdkEnabledOnTicketsScreen ?: false
    }

    /**
     * True when the pass row configuration is null or empty, and false as soon as any pass row is
     * configured.
     */
    fun isFaremediaApp(): Boolean {
        val list = conf()?.organization?.passConfiguration?.passViewRowConfiguration
        list?.let {
            return it.isEmpty()
        }
        return true
    }

    /**
     * Fills in a default rating configuration only when the organization has none, so a configured
     * one is never overwritten. Its URL is built from this app's own package name. Nothing happens
     * when `conf()` or its organization is null.
     */
    fun setAppRatingConfig() {
        if (conf()?.organization?.appRatingConfiguration == null) {
            conf()?.organization?.appRatingConfiguration = AppRatingConfig(3,2,43200,525600,"support@mail.example","https://play.google.com/store/apps/details?id=${context.packageName}")
        }
    }

    /**
     * Reads the `conf` field loaded at construction, not `conf()`. True only when the listed
     * screens contain this exact string.
     */
    fun isInfoIconEnabledFor(screen: String): Boolean {
        return conf?.clients?.customerMobile?.infoIconScreenList?.contains(screen) ?: false
    }

    fun getMaxTransferCount(): Int {
        return remoteConfigHelper.getMaxTransferCount()
    }

    fun getTransferCountResetPeriod(): Int {
        return remoteConfigHelper.getTransferCountResetPeriod()
    }

    /**
     * Transfer restriction and its limits, the maximum count and the reset period, all come from
     * remote config.
     */
    fun isTransferRestrictionEnabled(): Boolean {
        return remoteConfigHelper.isTransferRestrictionEnabled()
    }
    fun shouldDisableFareCategorySelection(): Boolean {
        return remoteConfigHelper.shouldDisableFareCategorySelection()
    }

    fun shouldShowTimeSyncAlert(): Boolean {
        return remoteConfigHelper.shouldShowTimeSyncAlert()
    }

    /**
     * Returns the row layout for passes not attached to a fare medium, or null when the pass
     * configuration omits it.
     */
    fun getUnAttachPassRowRowConfiguration(): List<PassViewRowConfiguration>? {
        return getOrganization()?.passConfiguration?.unAttachPassRowRowConfiguration
    }

    /**
     * Reads the constructor-loaded `conf` field, and the fare wording is off when the flag is
     * absent.
     */
    fun getUseWordingFare(): Boolean {
        return conf?.configuration?.useWordingFare ?: false
    }
}
