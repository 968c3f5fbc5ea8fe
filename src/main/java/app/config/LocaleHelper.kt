package app.config

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import androidx.core.os.LocaleListCompat
import app.util2.LocaleUtils
import de.talnolor.app.MainConfig
import java.util.Locale

/**
 * Helper to apply the locale configured for the app to a context.
 */
object LocaleHelper {
    /**
     * Applies the locale settings from the config file to the passed context.
     */
    @JvmStatic
    fun applyLocale(context: Context): Context {
        // find the best matching locale of the configured languages
        val confList: List<String> = MainConfig.instance.getStringArray("LANGS", "").asList()
        // The configured tags are passed as an array so they can be matched against the locale
        // lists below.
        val list: Array<String> = confList.toTypedArray()

        var bestMatch = LocaleUtils.appLocales.getFirstMatch(list)
        // getFirstMatch picks the best locale for the configured tags, so English can be matched
        // even when the config does not list it.
        if (!confList.contains("en") && (bestMatch != null && bestMatch.language == "en")) {
            // "en" is only used when the config contains it, otherwise the best match of all available locales is used
            bestMatch = LocaleListCompat.create(*Locale.getAvailableLocales()).getFirstMatch(list)
        }

        // Sets the JVM default as well, so formatting done without an explicit locale follows the
        // chosen language.
        Locale.setDefault(bestMatch)

        // when the current locale matches, the configuration does not need to change
        val res = context.resources
        // Before API 24 the configuration holds a single locale instead of a list.
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            res.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            res.configuration.locale
        }
        // Returning the same context skips both the resource update and the wrapper.
        if (currentLocale == bestMatch) {
            return context
        }

        val config = Configuration(res.configuration)
        config.setLocale(bestMatch)
        // The shared Resources are updated in place, so the passed context reflects the new locale
        // too.
        res.updateConfiguration(config, res.displayMetrics)
        return LocaleContextWrapper(context, config)
    }


    private class LocaleContextWrapper(
        private val original: Context,
        private val config: Configuration,
        base: Context = original
    ) : ContextWrapper(base) {

        /**
         * The configuration context is only created when resources are first requested, and then
         * reused.
         */
        private val resourcesLazy = lazy {
            // resources of a context created with the new configuration
            val newContext = original.createConfigurationContext(config)
            newContext.resources
        }

        override fun getResources() = resourcesLazy.value
    }
}
