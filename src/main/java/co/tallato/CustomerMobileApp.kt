/*
 * Starts the application process and holds process-wide state in its companion: the current Conf,
 * the Dagger AppComponent and a rating flag. Conf is loaded lazily from assets on the first
 * getConf, and every setConf also hands it to the SDK. The server URLs are rebuilt from the
 * current Conf each time they are read, with a default when no domain is present. onCreate's order
 * matters: the weak application reference must exist before the first getConf, and the injected
 * fields are usable only after appComponent.inject(this).
 */
package co.tallato

import android.app.Application
import android.content.Context
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.custom_tabs.CustomTabsActivityLifecycleCallbacks
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.sdk.Tallato
import co.tallato.di.Injector
import co.tallato.di.components.AppComponent
import co.tallato.di.components.DaggerAppComponent
import co.tallato.di.modules.ApiModule
import co.tallato.di.modules.AppModule
import co.tallato.di.modules.ConfigModule
import co.tallato.di.modules.NetworkModule
import co.tallato.di.modules.UiModule
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.RestClientImpl
import co.tallato.sdk.model.config.Conf
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.getActionBarHeight
import co.tallato.widgets.util.navigationDrawerWidth
import co.tallato.widgets.util.Util
import com.google.firebase.iid.FirebaseInstanceId
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import net.sqlcipher.database.SQLiteDatabase
import timber.log.Timber

/**
 * Android [Application] implementation for [CustomerMobileApp]
 */
class CustomerMobileApp : Application() {

    companion object {
        /**
         * Weak, so the companion does not hold the Application alive; until onCreate stores it,
         * getConf hands AssetParser a null context.
         */
        private var appReference: WeakReference<Application>? = null
        /**
         * The JvmName accessors avoid JVM signature clashes with the explicit getConf and setConf
         * below; the private setter makes outside writers go through setConf, which also updates
         * the SDK.
         */
        var conf: Conf? = null
            @JvmName("confValue") get
            @JvmName("confValue") private set
        /**
         * Renamed so its getter does not clash with getAppComponent(); it is lateinit, so reading
         * it before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        @get:JvmName("appComponentValue")
        lateinit var appComponent: AppComponent
            private set

        fun getAppComponent(): AppComponent = appComponent

        /**
         * Stays false unless updateSession runs with rating enabled and stores the helper's
         * answer.
         */
        var isRatingPopUpRequired:Boolean? = false

        fun getIsRatingPopUPRequired():Boolean?{
            return isRatingPopUpRequired
        }

        /**
         * If conf is null, it is parsed from assets and stored through setConf. Any exception is
         * logged and null is returned, so the next call tries the load again.
         */
        fun getConf(): Conf? {
            if (conf == null) {
                try {
                    val assetParser = AssetParser(appReference?.get())
                    val downloadedConf = assetParser.loadConf()
                    setConf(downloadedConf)
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }
            return conf
        }

        /**
         * Keeps the app's copy and the SDK's copy in step; a null argument is passed on to the SDK
         * as well.
         */
        fun setConf(downloadedConf: Conf?) {
            conf = downloadedConf
            TallatoSDK.SDKUtility.setConf(conf)
        }

        /**
         * Calls Injector.getInjector on every read, so it has the same precondition as
         * appComponent.
         */
        val component: Injector
            @JvmName("componentInjector") get() {
                return Injector.getInjector(appComponent)
            }

        fun getComponent(): Injector = component

        /**
         * Recomputed on every read from whatever conf holds at that moment; a missing conf or
         * domain falls back to the literal before fixUrl is applied.
         */
        private val overtureURL: String
            get() {
                return TallatoSDK.fixUrl(getConf()?.domain?.overtureUrl ?: "https://accounts.example/")
            }

        // conf.json's domain names the servers (a setting, so a run reaches this machine's stand-in)
        private val accountsURL: String
            get() {
                return TallatoSDK.fixUrl(getConf()?.domain?.accountsUrl ?: "https://accounts.example/")
            }
    }

    /**
     * Both injected fields are filled by appComponent.inject(this) in onCreate and must not be
     * touched before that.
     */
    @Inject lateinit var networkManager: NetworkManager

    @Inject lateinit var confHelper: ConfHelper

    override fun onCreate() {
        super.onCreate()

        // SQLCipher's native libraries must be loaded before any encrypted database is opened, so
        // this runs first.
        SQLiteDatabase.loadLibs(this)

        Tallato.sharedInstance().init(this)
        Tallato.sharedInstance().setFeaturesConfig("conf.json")

        // Must be set before initRestClientImpl, whose getConf call reads assets through this
        // reference.
        appReference = WeakReference(this)

        // Registered before any activity starts, so the callbacks see every activity.
        registerActivityLifecycleCallbacks(CustomTabsActivityLifecycleCallbacks())

        initDebugTools()
        // The environment, the REST client and the SDK all get conf through getConf, which loads
        // it from assets on first use. createAppComponent then builds NetworkModule from those
        // same URLs, before initConfFile swaps in confHelper's conf.
        initTallatoEnvironment()
        initRestClientImpl()
        initTallatoSDK()

        appComponent = createAppComponent()
        appComponent.inject(this)

        networkManager.start()

        // Must follow injection because confHelper is injected; from here on, both the companion
        // and the SDK hold confHelper's conf.
        initConfFile()
        initHacon()

        updateSession()

        TallatoSDK.SDKUtility.checkAndLogFirstOpen()

        // The optional SDK starts only when confHelper enables it. The user and organization are
        // registered only when logged in, and notifications are fetched only if the device token
        // was already sent. The organizations are fetched in every enabled case.
        if (confHelper.isElertSdkEnabled()) {
            initECUISdk()
            if (TallatoSDK.isLoggedIn()) {
                Util.regUserAndOrgForECUI(this)
            }
            val isTokenRegisteredWithElerts = TallatoSDK.SDKUtility.isDeviceTokenSentToElerts()
            if (isTokenRegisteredWithElerts) {
                Util.invokeECUIUtilMethod("fetchECUINotifications", this, null)
            }
            Util.getOrgs(this, null, false)

        }
    }

    // Standard elerts initialization with reflection to avoid crash
    private fun initECUISdk() {
        try {
            // Looked up by name, so the class need not be on the compile classpath; when it is
            // missing, the exception is printed and start-up continues.
            val ecuiSDKClass = Class.forName("com.elerts.ecsdk.ui.ECUISDK");
            val constructor = ecuiSDKClass.getConstructor(Application::class.java)
            constructor.newInstance(this);
            val ecuiBaseContextMethod = ecuiSDKClass.getMethod("getBaseContext", Context::class.java)
            // Invoked with a null receiver, which means getBaseContext is called as a static
            // method.
            ecuiBaseContextMethod.invoke(null, this)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    private fun initConfFile() {
        //Set conf in SDK
        setConf(confHelper.conf)
    }

    private fun initDebugTools() {
    }

    private fun initStrictMode() {
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        networkManager.stop()
    }

    /**
     * NetworkModule gets the URL strings as they resolve at this moment; later changes to conf do
     * not alter them inside the built graph.
     */
    private fun createAppComponent(): AppComponent {
        return DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .apiModule(ApiModule())
                .networkModule(
                        NetworkModule(
                                overtureURL,
                                accountsURL
                        )
                )
                .uiModule(UiModule())
                .configModule(ConfigModule(TallatoSDK.SDKUtility.getRemoteConfigHelper()))
                .build()
    }

    private fun initTallatoEnvironment() {
        // The redirect URI is plain concatenation. An accounts URL ending in '/' gives
        // '<accounts>/oauth/client/callback'; one without the slash gets no separator.
        TallatoSDK.setupEnvironment(
                "CLIENT_KEY_PLACEHOLDER",
                "ORGANIZATION_UUID_PLACEHOLDER",
                overtureURL,
                accountsURL,
                accountsURL + "oauth/client/callback"
        )

    }

    private fun initRestClientImpl() {
        RestClientImpl.setApplication(this, getConf(), false)
    }

    private fun initTallatoSDK() {
        try {
            // If this throws anything, the call is repeated with an empty string in place of the
            // Firebase token, and the first exception is logged. setAlertOnErrors(false) runs only
            // on the first path, and the retry handles only UnsupportedEncodingException.
            TallatoSDK.initInBackground(
                    applicationContext,
                    FirebaseInstanceId.getInstance().token,
                    accountsURL
            )
            TallatoSDK.setAlertOnErrors(false)
        } catch (e: Exception) {
            try {
                TallatoSDK.initInBackground(
                        applicationContext,
                        "",
                        accountsURL
                )
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }
            Timber.e(e.toString())
        }

    }

    private fun initHacon() {
        try {
            // All three classes are resolved by name; a missing class or method is printed and the
            // set-up is skipped.
            val hcLibraryApp = Class.forName("de.talnolor.app.TalnolorApplication")
            val menuProvider = Class.forName("co.tallato.hacon.MenuProvider")
            val menuProviderCastable =
                    Class.forName("de.talnolor.app.menu.NavigationMenuProvider")

            val initializeMethod = hcLibraryApp.getMethod(
                "initialize",
                Context::class.java,
                menuProviderCastable
            )
            // Integer::class.java matches only a boxed java.lang.Integer parameter, not a
            // primitive int; the Int drawer width is boxed when passed to invoke.
            val getInstanceMenu = menuProvider.getMethod(
                "getInstance",
                Integer::class.java,
                ConfHelper::class.java,
                MenuClickManager::class.java,
                AnalyticsPlatformAdapter::class.java
            )
            // The static initialize receives a provider built from the drawer width (derived from
            // the action bar height) and confHelper; the click manager and analytics adapter are
            // passed as null.
            initializeMethod.invoke(
                null, this, menuProvider.cast(
                    getInstanceMenu.invoke(
                        null,
                        this.navigationDrawerWidth(this.getActionBarHeight()),
                        confHelper, null, null
                    )
                )
            )

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

    }

    private fun updateSession() {
        // When rating is disabled, nothing runs and isRatingPopUpRequired keeps its previous
        // value.
        if (!confHelper.isAppRatingDisabled()) {
            confHelper.setAppRatingConfig()
            RatingAndFeedBackHelper(applicationContext).checkAndUpdateTheCount()    // required to make count true/false
            // The display check runs after the count update, on a fresh helper instance; its
            // result is what getIsRatingPopUPRequired returns.
            isRatingPopUpRequired= RatingAndFeedBackHelper(applicationContext).checkDisplayRequired()
        }
    }
}
