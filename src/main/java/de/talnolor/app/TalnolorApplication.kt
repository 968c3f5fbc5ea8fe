/*
 * Sets up process-wide singletons and locale handling for the app. attachBaseContext builds
 * configuration, log store, storage and locale state from the raw base context before the
 * locale-wrapped context is handed to super. onCreate then calls initialize, which runs the same
 * setup again; the null checks keep config and storage from being rebuilt, while locales are
 * refreshed on every call. initialize also prepares the wear sender, navigation menus, tracking
 * session, ticketing connectors and banner service. The companion's static navigationMenuProvider
 * is shared state that initialize sets and shutdown clears.
 */
package de.talnolor.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import app.config.AppConfig
import app.config.LocaleHelper
import app.screen.config.MergedConfig
import app.storage.ContextHolder
import app.storage.Storage
import app.util.AppUtils as TicketingUtils
import app.ticket.web.TicketFetcherLoader
import app.trm.TrmBannerController
import app.core.util.AppUtils
import app.logs.FileExporter
import app.logs.LogStore
import app.wear.WearSender
import de.talnolor.app.menu.NavigationMenuProvider
import de.talnolor.app.menu.factory.XmlBasedMenuFactory
import de.talnolor.ticketing.TicketEosConnector
import de.talnolor.tracking.Webbug

open class TalnolorApplication : Application() {
    public override fun attachBaseContext(base: Context) {
        initBaseContextDependents(base)
        // Only the context passed to super is locale-wrapped, so resources follow the chosen
        // locale while the dependents are built from the unwrapped base.
        super.attachBaseContext(LocaleHelper.applyLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleConfigurationChange(this, newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        initialize(this)
    }

    companion object {
        @JvmField
        var navigationMenuProvider: NavigationMenuProvider? = null

        @JvmStatic
        fun createBottomNavigationProvider(context: Context): NavigationMenuProvider? {
            // A bottom menu is built only when USE_BOTTOM_NAVIGATION is true, which defaults to
            // false; otherwise the result is null.
            return if (MainConfig.instance.configStore.getBoolean("USE_BOTTOM_NAVIGATION", false)) {
                XmlBasedMenuFactory(context, "bottom").createNavigationMenuProvider()
            } else {
                null
            }
        }

        @JvmStatic
        fun createDrawerNavigationProvider(context: Context): NavigationMenuProvider {
            return XmlBasedMenuFactory(context, "drawer").createNavigationMenuProvider()
        }

        @JvmStatic
        fun getExternalMenuProvider(): NavigationMenuProvider? {
            return navigationMenuProvider
        }

        @JvmStatic
        fun handleConfigurationChange(context: Context, newConfig: Configuration?) {
            // The !! throws if newConfig is null; the locale list is updated before the locale is
            // reapplied.
            AppUtils.locales = ConfigurationCompat.getLocales(newConfig!!)
            LocaleHelper.applyLocale(context)
        }

        @JvmStatic
        fun initBaseContextDependents(context: Context) {
            // AppConfig and FileExporter are set together once; if FileExporter is already set
            // while AppConfig is still null, the IllegalStateException stops the second
            // initialisation.
            if (AppConfig.instance == null) {
                AppConfig.instance = AppConfig(context, MergedConfig(context))
                val logStore = LogStore()
                if (FileExporter.instance != null) {
                    throw IllegalStateException("Already initialized")
                }
                FileExporter.instance = logStore
            }
            AppUtils.locales = ConfigurationCompat.getLocales(context.resources.configuration)
            // Storage is assigned at most once, under a lock on the Storage class.
            synchronized(Storage::class.java) {
                if (Storage.instance == null) {
                    val contextHolder = ContextHolder(context)
                    synchronized(Storage::class.java) {
                        Storage.instance = contextHolder
                    }
                }
            }
            LocaleHelper.applyLocale(context)
        }

        @JvmStatic
        @JvmOverloads
        fun initialize(context: Context, customNavigationMenuProvider: NavigationMenuProvider? = null) {
            initBaseContextDependents(context)
            // The wear sender is created once, only in wear builds, and holds the application
            // context.
            if (AppUtils.isWearBuild()) {
                val applicationContext = context.applicationContext
                if (WearSender.instance == null) {
                    WearSender.instance = WearSender(applicationContext)
                }
            }
            navigationMenuProvider = customNavigationMenuProvider
            createDrawerNavigationProvider(context)
            createBottomNavigationProvider(context)
            Webbug.startSession(context.applicationContext)
            if (TicketingUtils.isTicketingBackend(TicketingUtils.TicketingBackend.EOS)) {
                val ticketEosConnector = TicketingUtils.createTicketingConnector(TicketEosConnector::class.java)
                // The EOS connector is initialised unless the user can pick the backend and a
                // selection is still required.
                if (ticketEosConnector != null && !(ticketEosConnector.hasFeatureBackendSelectableByUser(context) && ticketEosConnector.isBackendSelectionRequired(context))) {
                    TicketingUtils.initEosConnector(context, ticketEosConnector)
                }
            }
            if (TicketingUtils.isTicketWebShopConfigured()) {
                TicketFetcherLoader.loadFetchers(context)
            }
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            // The banner service gets its own result from createTicketingConnector, which may be
            // null.
            TrmBannerController.service.init(
                context.applicationContext,
                TicketingUtils.createTicketingConnector(TicketEosConnector::class.java)
            )
        }

        @JvmStatic
        fun shutdown(context: Context?) {
            // Only the shared menu provider is cleared; the singletons set during initialisation
            // remain.
            navigationMenuProvider = null
        }
    }
}
