package app.util2

import androidx.core.os.LocaleListCompat
import app.util.AppUtils

/**
 * The locales that the app is used in: the user's preferred locales, as the configuration last
 * gave them to AppUtils, or the platform's list before that.
 */
object LocaleUtils {
    @JvmStatic
    val appLocales: LocaleListCompat
        get() {
            val locales = AppUtils.locales
            return if (locales != null && !locales.isEmpty) locales else LocaleListCompat.getAdjustedDefault()
        }
}
