/*
 * Builds the settings screen from a fixed layout. Most rows are bound to a SettingsItem through
 * setupSettingsButton, which hides rows whose item is unavailable, shows the item's summary and,
 * on click, logs an event and runs the item's perform with a callback that refreshes the summary.
 * Other rows are shown or hidden by feature flags and wired to handlers that log an event and open
 * a dialog or screen. prefs is set in onAttach and several items read it, some while being
 * constructed, so onAttach must run before onCreateView. The permission adapter is kept in a field
 * so that markResumed can refresh each permission's state.
 */
package app.ui.screens

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hci.HciUtils
import app.binding.PageFragment
import app.binding.WebViewScreen
import app.config.AppConfig
import app.config.HomeSettings
import app.data.cache.LocalDataCleaner
import app.dialog.TutorialDialog
import app.dialog.WhatsNewDialog
import app.favorite.StoreHolder
import app.favorite.StoreRegistry
import app.http.HttpRequest
import app.http.RequestListener2
import app.http.UrlBuilder
import app.hci.request.AppSupport
import app.location2.LocationRequester
import app.push.abo.PushSyncCallback
import app.push3.CancelableProgressListener
import app.push3.ProgressListener
import app.review.ReviewPromptManager
import app.ui.location.INeedStationCallback
import app.settings.ShortcutToggle
import app.storage.SharedPrefsStore
import app.storage.Storage
import app.util.TicketAction
import app.ticket.buy.BuyTicketAction
import app.ticket.web.WebTicketFragment
import app.ui.listener.PermissionAdapter
import app.ui.listener.PermissionItem
import app.ralnevik.edit.RalneVikSettingsFragment
import app.util2.AppUtils
import app.util2.PermissionStatusUtil
import app.util2.setVisibleOrGoneCompat
import app.util2.showToastOnUiThread
import app.ui.screens.SettingsFragment2.SettingsItem.Callback
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.Location
import de.talnolor.data.ralnevik.RalneVikStore
import de.talnolor.ticketing.TicketEosConnector
import de.talnolor.tracking.Webbug
import de.talnolor.ui.view.ComplexButton
import de.talnolor.ui.view.ComplexSettingsButton
import java.util.Arrays

/**
 * parent is only handed to setBackActionToChild in onAttach; MyAddressesItem declares a local of
 * the same name that shadows it.
 */
class SettingsFragment2(private val parent: PageFragment) : PageFragment() {
    /**
     * lateinit, so any item read before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: HomeSettings
    /**
     * Stays null when the permission list is not built (no list view, or no permission items), and
     * markResumed then skips the refresh.
     */
    private var adapter: PermissionAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before any view or item exists, because the item classes created in onCreateView
        // read prefs, ThemeItem already in its property initialisers.
        prefs = HomeSettings.getInstance()
        setMenuPending()
        setBackActionToChild(parent)
        setTitle3(context.getString(R.string.haf_nav_title_settings))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val root = inflater.inflate(R.layout.haf_screen_settings, container, false) as ViewGroup
        // Every lookup here is nullable, so a layout without a given button is skipped inside
        // setupSettingsButton rather than failing.
        val ticketSettings = root.findViewById<ComplexSettingsButton?>(R.id.button_settings_ticket)
        setupSettingsButton(ticketSettings, TicketEosItem())
        
        setupSettingsButton(root.findViewById(R.id.button_settings_webviewticket), TicketWebItem())
        setupSettingsButton(root.findViewById(R.id.button_settings_main_stack), MainStackItem())
        setupSettingsButton(root.findViewById(R.id.button_settings_theme), ThemeItem())
        setupSettingsButton(root.findViewById(R.id.button_settings_take_me_home_address), TakeMeHomeItem())
        setupSettingsButton(root.findViewById(R.id.button_ralnevik_addresses), MyAddressesItem())
        
        // The tracking and push buttons are kept in locals because their visibility after setup
        // later decides whether the privacy section is shown.
        val button_tracking: ComplexSettingsButton? = root.findViewById<ComplexSettingsButton?>(R.id.button_settings_tracking)
        setupSettingsButton(button_tracking, TrackingItem())
        
        val button_push: ComplexSettingsButton? = root.findViewById(R.id.button_settings_push)
        setupSettingsButton(button_push, PushItem())
        
        setupSettingsButton(root.findViewById(R.id.button_settings_crashlytics), CrashlyticsItem())
        setupSettingsButton(root.findViewById(R.id.button_settings_language), LocaleItem())

        val feedbackButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_feedback)
        if (feedbackButton != null) {
            // Defaults differ per button: feedback, reset and privacy are hidden unless their flag
            // is set, and about is shown unless its flag is cleared. Tutorial and what's-new also
            // need a second flag that defaults to false.
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SMARTREVIEW_SETTING_BUTTON_ENABLED", false)) {
                feedbackButton.setOnClickListener(this::onFeedbackClick)
            } else {
                feedbackButton.visibility = View.GONE
            }
        }

        // The list and heading are used only at the end; the heading is hidden when the list is
        // not built.
        val allowAccessButtonList: RecyclerView? = root.findViewById(R.id.layout_permission_button_list)
        val allowAccessHeading: TextView? = root.findViewById(R.id.text_allow_access)
        val resetButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_reset)
        if (resetButton != null) {
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_RESTORE_DEFAULT_SHOW", false)) {
                resetButton.visibility = View.VISIBLE
                resetButton.setOnClickListener(this::onRestoreDefaultsClick)
            } else {
                resetButton.visibility = View.GONE
            }
        }

        val aboutButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_about)
        if (aboutButton != null) {
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_APP_INFO_SHOW", true)) {
                aboutButton.visibility = View.VISIBLE
                aboutButton.setOnClickListener(this::onAppInfoClick)
            } else {
                aboutButton.visibility = View.GONE
            }
        }

        val tutorialButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_tutorial)
        if (tutorialButton != null) {
            // Both flags must be true. With default values the button stays hidden because
            // TUTORIAL_ENABLED defaults to false.
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_TUTORIAL_SHOW", true)
                && AppConfig.AppSettings.FeatureFlags.getBoolean("TUTORIAL_ENABLED", false)
            ) {
                tutorialButton.visibility = View.VISIBLE
                tutorialButton.setOnClickListener(this::onTutorialClick)
            } else {
                tutorialButton.visibility = View.GONE
            }
        }

        val whatsNewButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_whatsnew)
        if (whatsNewButton != null) {
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_WHATSNEW_SHOW", true)
                && AppConfig.AppSettings.FeatureFlags.getBoolean("WHATS_NEW_ENABLED", false)
            ) {
                whatsNewButton.visibility = View.VISIBLE
                whatsNewButton.setOnClickListener(this::onWhatsNewClick)
            } else {
                whatsNewButton.visibility = View.GONE
            }
        }

        var hasPrivacyButton = false
        val privacyButton: ComplexSettingsButton? = root.findViewById(R.id.button_settings_privacy)
        if (privacyButton != null) {
            if (AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_PRIVACY_SHOW", false)) {
                privacyButton.visibility = View.VISIBLE
                privacyButton.setOnClickListener(this::onPrivacyClick)
                hasPrivacyButton = true
            } else {
                privacyButton.visibility = View.GONE
            }
        }

        // Starts from whether the privacy button is shown and becomes true if the tracking or push
        // row is still visible after setupSettingsButton. Example: privacy flag off, tracking
        // available and push unavailable gives true, so the section is shown.
        var hasTracking = hasPrivacyButton
        if (button_tracking != null && button_tracking.visibility == View.VISIBLE) {
            hasTracking = true
        }

        if (button_push != null && button_push.visibility == View.VISIBLE) {
            hasTracking = true
        }

        val privacyContainer: LinearLayout? = root.findViewById(R.id.layout_settings_privacy)
        privacyContainer.setVisibleOrGoneCompat(hasTracking)
        if (hasTracking) {
            // The last visible row of the section loses its bottom divider so that the section
            // does not end with a divider line.
            hideLastDivider(privacyContainer)
        }

        val generalContainer: ViewGroup? = root.findViewById(R.id.layout_settings_general)
        // Runs after every general row has its final visibility, because hideLastDivider picks the
        // last visible child. A row hidden later could leave the divider hidden on a row that is
        // no longer last.
        hideLastDivider(generalContainer)

        // An empty result takes the else branch, which hides the heading.
        val permissions = PermissionStatusUtil.getPermissionItems(context)
        if (allowAccessButtonList != null && permissions.size > 0) {
            // Vertical scrolling is turned off so the permission list does not scroll on its own.
            val manager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            manager.orientation = LinearLayoutManager.VERTICAL
            allowAccessButtonList.layoutManager = manager

            val newAdapter = PermissionAdapter(permissions, context, this)
            // A tap on a permission row goes to setResultListener, which logs the row's tag and
            // calls AppUtils.openAppSettings; it does not request the permission in place.
            newAdapter.listener = object : PermissionAdapter.ItemClickListener {
                override fun onItemSelected(item: PermissionItem?) {
                    setResultListener(item)
                }
            }

            // Kept in the field so that markResumed can update the items after the user comes
            // back.
            adapter = newAdapter
            allowAccessButtonList.adapter = adapter
        } else {
            allowAccessHeading.setVisibleOrGoneCompat(false)
        }
        return root
    }

    override fun markResumed() {
        super.markResumed()
        // Re-reads every permission's state on each resume, since it can change outside this
        // screen, for example on the page opened by setResultListener.
        Webbug.trackScreen(requireActivity(), "settings-main")

        val permissionAdapter = adapter
        if (permissionAdapter != null) {
            for (item in permissionAdapter.items) {
                val state = PermissionStatusUtil.getPermissionState(permissionAdapter.context, item.permissions)
                item.state.value = state
            }
        }
    }

    private fun setResultListener(item: PermissionItem?) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", item!!.tag)
        )
        AppUtils.openAppSettings(requireContext())
    }

    /**
     * Walks the children from last to first, hides the bottom divider of the first visible child
     * that has one, then stops. Gone children are skipped. Example: A(visible, divider),
     * B(visible, divider), C(gone) hides only B's divider. An empty group does nothing, and a null
     * group throws at the !!.
     */
    fun hideLastDivider(group: ViewGroup?) {
        var i = group!!.childCount - 1
        var hidden = false
        while (!hidden && i >= 0) {
            val child = group.getChildAt(i)
            val divider = child.findViewById<View?>(R.id.divider_bottom)
            if (child.visibility == View.VISIBLE && divider != null) {
                divider.visibility = View.GONE
                hidden = true
            }
            i--
        }
    }

    private fun onRestoreDefaultsClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "restore-defaults")
        )
        showResetDialog()
    }

    private fun onFeedbackClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "feedback")
        )
        ReviewPromptManager.sendFeedbackEmail(context)
    }

    private fun onAppInfoClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "appinfo")
        )
        talnolorContext.navigation.navigate(AppInfoScreen(this), this, 7)
    }

    private fun onTutorialClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "tutorial")
        )
        TutorialDialog(context).show()
    }

    private fun onWhatsNewClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "whatsnew")
        )
        val w = WhatsNewDialog(requireActivity())
        // When the dialog closes, onWhatsNewDismissed navigates to the current screen again.
        w.dialog.setOnDismissListener { di -> onWhatsNewDismissed(di) }
        w.dialog.show()
    }

    private fun onWhatsNewDismissed(di: DialogInterface) {
        // Navigates to the current screen with itself as the parent, passing code 9 as
        // TakeMeHomeItem does when it returns to this fragment.
        val rebirth = talnolorContext.navigation.getCurrentScreen(true)
        talnolorContext.navigation.navigate(rebirth, rebirth, 9)
    }

    private fun onPrivacyClick(view: View) {
        Webbug.trackEvent(
            "settings-button-pressed",
            Webbug.KeyValue("type", "data-privacy")
        )
        // The privacy link from resources goes through UrlBuilder.resolveUrl before it is loaded.
        val url = UrlBuilder.resolveUrl(requireContext(), requireContext().getString(R.string.haf_privacy_link_url))
        val title = requireContext().getString(R.string.haf_nav_title_privacy)
        val f = WebViewScreen(this, url, title, title != null, false, false)
        f.applyCustomization = true
        talnolorContext.navigation.navigate(f, this, 7)
    }

    fun showResetDialog() {
        // Only the confirmation flag matters; onResetConfirmed ignores the response code.
        val listener = ProgressListener { ok, respCode -> onResetConfirmed(ok, respCode) }
        
        val question = R.string.haf_settings_reset_question
        ResultDialog(context, listener, question, 0).dialog.show()
    }

    /**
     * Declining does nothing. Confirming wipes local data, storage and each store listed below,
     * reloads the RalneVik store, then restarts the activity.
     */
    private fun onResetConfirmed(confirmed: Boolean, code: Int) {
        if (confirmed) {
            LocalDataCleaner.clear(requireContext())
            Storage.clearStorage()
            StoreRegistry.getLocationStore().clear()
            StoreRegistry.getParamsStore().clear()
            StoreRegistry.getHistory().clear()
            StoreHolder.getStore().clear()
            RalneVikStore.getInstance().reload()
            // When the fragment has no activity, the data is still cleared but no restart happens.
            val activity = activity
            if (activity != null) {
                // Restart the activity in a fresh task
                activity.finish()
                val intent = Intent(activity, activity.javaClass)
                intent.action = Intent.ACTION_MAIN
                // CLEAR_TASK together with NEW_TASK clears the existing task before the new
                // instance of the same activity class starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }


    /**
     * Availability is checked only here, when the view is built. An item that becomes available
     * later stays hidden until the view is created again.
     */
    fun setupSettingsButton(button: ComplexButton?, item: SettingsItem) {
        if (button == null) {
            return
        }
        
        if (!item.getAvailable()) {
            button.visibility = View.GONE
            return
        }
        
        // The summary may be null, for example for both ticket items.
        button.setSummaryText(item.getSummary())
        button.setOnClickListener {
            Webbug.trackEvent(
                "settings-button-pressed",
                Webbug.KeyValue("type", item.getKey())
            )
            
            // The callback posts the summary refresh to the main thread because some items call
            // onDone from other callbacks, such as PushItem's sync success.
            item.perform { AppUtils.runOnMainThread { button.setSummaryText(item.getSummary()) } }
        }
    }

    /**
     * Contract for setupSettingsButton. getKey is the type value in the click event, getAvailable
     * decides visibility, getSummary gives the row's secondary text, and perform handles the
     * click, calling onDone when the summary may have changed.
     */
    interface SettingsItem {
        fun getKey(): String

        fun getAvailable(): Boolean
        fun getSummary(): String?
        fun perform(callback: Callback?)
        fun interface Callback {
            fun onDone()
        }
    }

    inner class PushItem : SettingsItem {
        override fun getKey(): String {
            return "push-useragreement"
        }

        override fun getAvailable(): Boolean {
            // All three checks must pass: a push flag or line push, a config property that
            // requires a user agreement, and push HCI being enabled.
            return (MainConfig.instance.isPushFlagSet(Integer.MAX_VALUE) || MainConfig.instance.isLinePushEnabled()) && MainConfig.instance.properties.getBoolean("PUSH_USER_AGREEMENT_REQUIRED", false) && MainConfig.instance.isPushHciEnabled()
        }

        /**
         * The summary is yes or no, taken from the stored agreement in AppSupport.
         */
        override fun getSummary(): String? {
            return requireContext().getString(
                if (AppSupport.hasUserAgreed(
                        getContext()
                    )
                ) R.string.haf_yes else R.string.haf_no
            )
        }

        override fun perform(callback: Callback?) {
            val listener: CancelableProgressListener = object : CancelableProgressListener {
                // Choosing the current state returns at once. Agreeing only stores the flag, while
                // withdrawing first syncs with the server and changes the stored flags only on
                // success.
                override fun onProgress(confirmed: Boolean, i: Int) {
                    if (confirmed == AppSupport.hasUserAgreed(getContext())) {
                        return
                    }
                    if (confirmed) {
                        AppSupport.setUserAgreed(getContext(), true)
                        if (callback != null) {
                            callback.onDone()
                        }
                    } else {
                        val request: RequestListener2 = HttpRequest(requireContext())
                        val progressDialog = ProgressDialog(getActivity())
                        progressDialog.setMessage(getString(R.string.haf_settings_push_remove_loading))
                        // Dismissing the progress dialog cancels the request; the dialog is also
                        // dismissed on success and on error.
                        progressDialog.setOnDismissListener { request.cancel() }
                        AppSupport.createMapCache(
                            requireContext(),
                            request
                        ).syncAllWith(object : PushSyncCallback {
                            // Both the registration and agreement flags are cleared before the
                            // summary refresh, so the row then shows no.
                            override fun onSuccess() {
                                AppSupport.setRegisteredOnServer(getContext(), false)
                                AppSupport.setUserAgreed(getContext(), false)
                                if (callback != null) {
                                    callback.onDone()
                                }
                                progressDialog.dismiss()
                            }

                            override fun onError(charSequence: CharSequence) {
                                // On error the stored flags stay unchanged and only a toast is
                                // shown, so the row keeps showing yes.
                                getContext().showToastOnUiThread(
                                    charSequence,
                                    Toast.LENGTH_SHORT
                                )
                                AppUtils.runOnMainThread { progressDialog.dismiss() }
                            }

                            override fun onStart() {
                                // Showing and dismissing are posted to the main thread because
                                // dialog calls must run there.
                                AppUtils.runOnMainThread { progressDialog.show() }
                            }
                        })
                    }
                }

                // Cancelling the question dialog leaves the agreement unchanged.
                override fun onCancel() {}
            }
            ResultDialog(
                getContext(),
                listener,
                R.string.haf_settings_push,
                R.string.haf_settings_push_question,
                0
            )
                .dialog.show()
        }
    }

    inner class ThemeItem : SettingsItem {
        /**
         * themes and themeNames are index-aligned from two resource arrays: the theme at index i
         * is described by the name at index i. Both are built when the item is constructed.
         */
        private val themes: MutableList<HomeSettings.ThemeMode?> = prefs.parseThemes(requireContext().resources.getStringArray(R.array.haf_theme_ids))
        private val themeNames: MutableList<String?>? = Arrays.asList<String?>(*requireContext().resources.getStringArray(R.array.haf_theme_description))

        override fun getKey(): String {
            return "change-theme"
        }

        override fun getAvailable(): Boolean {
            return AppConfig.AppSettings.FeatureFlags.getBoolean("THEME_MODE_AVAILABLE", false)
        }

        override fun getSummary(): String? {
            // The summary is the name at the stored theme's index in themes.
            val selected = themes.indexOf(prefs.getTheme(requireContext()))
            return themeNames?.get(selected)
        }

        override fun perform(callback: Callback?) {
            val ad = AlertDialog.Builder(getContext())
            ad.setTitle(requireContext().getString(R.string.haf_settings_theme))
            val selected = themes.indexOf(prefs.getTheme(requireContext()))
            ad.setSingleChoiceItems(
                themeNames!!.toTypedArray<CharSequence?>(),
                selected
            ) { di: DialogInterface, i: Int -> onThemeSelected(callback, di, i) }
            ad.create().show()
        }

        /**
         * Stores the chosen theme's toString under "theme" and recreates the activity so the theme
         * is applied; onDone runs after the recreate request.
         */
        private fun onThemeSelected(callback: Callback?, di: DialogInterface, item: Int) {
            di.dismiss()
            prefs.preferences.putString("theme", themes[item]!!.toString())
            requireActivity().recreate()
            if (callback != null) callback.onDone()
        }
    }

    inner class TrackingItem : SettingsItem {
        override fun getKey(): String {
            return "usage-tracking"
        }

        override fun getAvailable(): Boolean {
            // Hidden unless TRACKING_AVAILABLE is set; the flag defaults to false.
            return AppConfig.AppSettings.FeatureFlags.getBoolean("TRACKING_AVAILABLE", false)
        }

        override fun getSummary(): String? {
            return requireContext().getString(
                if (prefs.isTrackingEnabled) R.string.haf_settings_tracking_enabled else R.string.haf_settings_tracking_disabled
            )
        }

        override fun perform(callback: Callback?) {
            val listener: CancelableProgressListener = object : CancelableProgressListener {
                override fun onProgress(confirmed: Boolean, respCode: Int) {
                    // Choosing the current state does nothing. Otherwise the flag is stored as "1"
                    // or "0" under "tracking", and a session is started with the application
                    // context or ended at once.
                    if (confirmed == prefs.isTrackingEnabled) {
                        return
                    }
                    prefs.preferences.putString("tracking", if (confirmed) "1" else "0")
                    if (confirmed) {
                        Webbug.startSession(requireContext().applicationContext)
                    } else {
                        Webbug.forceEndSession()
                    }
                    if (callback != null) {
                        callback.onDone()
                    }
                }

                override fun onCancel() {}
            }
            ResultDialog(
                getContext(),
                listener,
                R.string.haf_settings_tracking,
                R.string.haf_settings_tracking_question,
                0
            ).dialog.show()
        }
    }

    /**
     * Both connectors are created once, when the item is constructed. Only ticketConnector affects
     * whether the row is available and what a click does.
     */
    inner class TicketEosItem : SettingsItem {
        val fallbackHandler: TicketAction?

        val ticketConnector: TicketEosConnector?

        init {
            // A null result here hides the row; see getAvailable.
            ticketConnector = AppUtils.createTicketingConnector<TicketEosConnector>(TicketEosConnector::class.java)
            talnolorContext.navigation
            fallbackHandler = AppUtils.createTicketingConnector(TicketAction::class.java)
        }

        override fun getKey(): String {
            return "ticket-settings"
        }

        override fun getAvailable(): Boolean {
            if (ticketConnector == null) {
                // The fallback handler must be a BuyTicketAction; it never makes the button available
                if (fallbackHandler != null) {
                    fallbackHandler as BuyTicketAction
                }

                return false
            }

            return true
        }

        override fun getSummary(): String? {
            return null
        }

        /**
         * Opens the connector's settings screen. The callback is not called, and the summary is
         * always null anyway.
         */
        override fun perform(callback: Callback?) {
            if (ticketConnector != null) {
                ticketConnector.showSettingsScreen(getActivity(), true)
            } else if (fallbackHandler != null) {
                fallbackHandler as BuyTicketAction
            }
        }
    }

    /**
     * Uses the same event key as TicketEosItem, so clicks on either row are logged with the same
     * type.
     */
    inner class TicketWebItem : SettingsItem {
        override fun getKey(): String {
            return "ticket-settings"
        }

        override fun getAvailable(): Boolean {
            // Needs a configured web shop and a non-empty setting URL.
            return AppUtils.isTicketWebShopConfigured() && ticketUrl.isNotEmpty()
        }

        override fun getSummary(): String? {
            return null
        }

        override fun perform(callback: Callback?) {
            // The web ticket screen is opened over the navigator's current top screen, which also
            // serves as its parent.
            val nav = navigator
            nav.navigate(
                WebTicketFragment(
                    AppConfig.AppSettings.getString("TICKETING_WEB_SETTING_URL", ""),
                    "",
                    "",
                    nav.top,
                    false
                ), nav.top, 7
            )
        }

        /**
         * Initialised at construction like the other properties, before setupSettingsButton calls
         * getAvailable, even though it is declared after the methods.
         */
        private val ticketUrl: String = AppConfig.getInstance2().getOrDefault("TICKETING_WEB_SETTING_URL", "")
    }

    inner class MainStackItem : SettingsItem {
        /**
         * stackValues and stackTitles are index-aligned: the title at i labels the value at i.
         */
        val stackValues: MutableList<String?> = ArrayList<String?>()
        val stackTitles: MutableList<String?> = ArrayList<String?>()

        init {
            val stackNames: List<String?> = Arrays.asList<String?>(*requireContext().getResources()
                .getStringArray(R.array.haf_nav_stacknames))
            val navTitles = requireContext().getResources().getStringArray(R.array.haf_nav_titles)
            // Keeps only configured values that are known stack names, in config order, and takes
            // each title from the nav title at that name's index. Example: names [a,b,c], titles
            // [A,B,C] and configured [c,x,a] give values [c,a] and titles [C,A]; x is dropped.
            val availableValues =
                AppConfig.getInstance2().getStringArray("SETTINGS_MAIN_STACK_VALUES", "")
            for (stackValue in availableValues) {
                if (stackNames.contains(stackValue)) {
                    stackValues.add(stackValue)
                    stackTitles.add(navTitles[stackNames.indexOf(stackValue)])
                }
            }
        }

        override fun getKey(): String {
            return "open-with"
        }

        override fun getAvailable(): Boolean {
            // Needs the flag and at least two choices, since a single value leaves nothing to
            // pick.
            return AppConfig.AppSettings.FeatureFlags.getBoolean(
                "SETTINGS_MAIN_STACK",
                false
            ) && stackValues.size > 1
        }

        override fun getSummary(): String? {
            // getOrNull gives a null summary when getSelectedIndex returns -1.
            return stackTitles.getOrNull(getSelectedIndex())
        }

        override fun perform(callback: Callback?) {
            val ad = AlertDialog.Builder(getContext())
            ad.setTitle(requireContext().getString(R.string.haf_settings_main_stack))
            // A checked index of -1 tells the single-choice dialog to preselect no row.
            val selected = getSelectedIndex()
            ad.setSingleChoiceItems(
                stackTitles.toTypedArray<CharSequence?>(),
                selected
            ) { dialog: DialogInterface, which: Int -> onMainStackSelected(callback, dialog, which) }
            ad.create().show()
        }

        private fun onMainStackSelected(callback: Callback?, di: DialogInterface, item: Int) {
            di.dismiss()
            talnolorContext.navigation.navigateToStack(stackValues[item]!!, true)
            if (callback != null) callback.onDone()
        }

        // Stored main stack, falling back to the configured default
        fun getSelectedIndex(): Int {
            // The as-cast throws ClassCastException if openPreferences returns a store that is not
            // a SharedPrefsStore.
            val stored = (Storage.openPreferences("appstack") as SharedPrefsStore).preferences.getString("mainstack", null)
            val stack = AppConfig.AppSettings.getString("MAIN_STACK", "connection")
            val selected = stackValues.indexOf(stored)
            // Example: values [c,a], nothing stored and MAIN_STACK "connection" find no match
            // either way, so the result is -1.
            if (selected < 0) {
                return stackValues.indexOf(stack)
            }
            return selected
        }
    }

    inner class LocaleItem : SettingsItem {
        override fun getKey(): String {
            return "change-language"
        }

        override fun getAvailable(): Boolean {
            return AppConfig.AppSettings.FeatureFlags.getBoolean("SETTINGS_SHOW_SYSTEM_LANGUAGE_BUTTON", false)
        }

        override fun getSummary(): String? {
            return getString(R.string.haf_settings_sys_lang_descr)
        }

        /**
         * Tries the language settings screen, then falls back to the general settings screen. If
         * neither can be opened nothing happens, and the callback is never called because the
         * summary is fixed text.
         */
        override fun perform(callback: Callback?) {
            val intent: Intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setAction(Settings.ACTION_SETTINGS)
                try {
                    startActivity(intent)
                } catch (ex2: ActivityNotFoundException) {
                }
            }
        }
    }

    inner class TakeMeHomeItem : SettingsItem {
        override fun getKey(): String {
            return "takemehome-address"
        }


        override fun getAvailable(): Boolean {
            return AppConfig.AppSettings.isTakeMeHomeEnabled()
        }

        override fun getSummary(): String? {
            // Shows the home location's name, or a placeholder string when no home is set.
            val home = prefs.home
            return if (home == null)
                requireContext().getString(R.string.haf_settings_take_me_home_address_placeholder)
            else
                home.name
        }

        override fun perform(callback: Callback?) {
            val locationCallback: INeedStationCallback = object : INeedStationCallback {
                override fun setLocation(
                    location: Location?,
                    tag: Int
                ) {
                    // A location of type 98 is first resolved through LocationRequester, which
                    // gets this callback so the resolved location comes back into setLocation. Any
                    // other location, including null, is stored as home directly.
                    if (location != null && location.getType() == 98) {
                        LocationRequester(
                            talnolorContext.context,
                            talnolorContext.navigation,
                            this@SettingsFragment2,
                            talnolorContext.navigation.lastTag,
                            this,
                            tag
                        ).requestLocation()
                    } else {
                        prefs.setHome(location)
                        // Returns to this fragment with no parent before refreshing the summary.
                        talnolorContext.navigation.navigate(
                            this@SettingsFragment2,
                            null,
                            9
                        )
                        if (callback != null) {
                            callback.onDone()
                        }
                    }
                }
            }
            val builder = LocationSearchFragment.LocationSearchBuilder(requireContext(), this@SettingsFragment2, locationCallback)
            // The search field starts with the current home name, or with nothing when no home is
            // set.
            builder.config.initialText = prefs.home?.name

            val screen = builder.build()
            talnolorContext.navigation.navigate(screen, this@SettingsFragment2, 7)
        }
    }

    inner class CrashlyticsItem : SettingsItem {
        /**
         * Non-null only when HciUtils.newCrashlyticsUtils returned a toggle. Without one the row
         * is hidden, so a click, and with it the toggle!! in perform, cannot happen.
         */
        private val toggle: ShortcutToggle?

        init {
            toggle = HciUtils.newCrashlyticsUtils()
        }

        override fun getKey(): String = "crashreports"

        override fun getAvailable(): Boolean = toggle != null

        override fun getSummary(): String? {
            return requireContext().getString(
                if (HomeSettings.getInstance().isCrashlyticsEnabled) R.string.haf_settings_crashlogs_enabled
                else R.string.haf_settings_crashlogs_disabled
            )
        }

        override fun perform(callback: Callback?) {
            val listener: CancelableProgressListener = object : CancelableProgressListener {
                override fun onProgress(confirmed: Boolean, i: Int) {
                    // Choosing the current state does nothing. Otherwise the value is stored as
                    // "true" or "false" under "crashlytics", and the toggle gets the value read
                    // back from HomeSettings.
                    if (confirmed == prefs.isCrashlyticsEnabled) {
                        return
                    }
                    prefs.preferences.putString("crashlytics", confirmed.toString())
                    toggle!!.updateState(context, HomeSettings.getInstance().isCrashlyticsEnabled)
                    if (callback != null) {
                        callback.onDone()
                    }
                }

                override fun onCancel() {}
            }

            val dialogContext = context
            // The message joins the text and hint strings with no separator between them, and the
            // buttons use explicit yes and no labels.
            ResultDialog(
                dialogContext,
                listener,
                getString(R.string.haf_settings_crashlogs),
                getString(R.string.haf_settings_crashlogs_text) + getString(R.string.haf_settings_crashlogs_hint),
                0,
                dialogContext!!.getString(R.string.haf_yes),
                dialogContext.getString(R.string.haf_no)
            ).dialog.show()
        }
    }

    inner class MyAddressesItem : SettingsItem {
        override fun getKey(): String {
            return "myaddresses"
        }

        override fun getAvailable(): Boolean {
            return AppConfig.AppSettings.isRalneVikEnabled()
        }

        /**
         * Joins the names of the non-null stored items with ", ". Example: Home, null, Work gives
         * "Home, Work". An empty store gives an empty string, not null.
         */
        override fun getSummary(): String? {

            val store: RalneVikStore = RalneVikStore.getInstance()
            val sb = StringBuilder()
            for (i in 0 until store.itemCount) {
                val item = store.getItem(i)
                if (item != null) {
                    if (sb.length > 0) {
                        sb.append(", ")
                    }
                    sb.append(item.name)
                }
            }

            return sb.toString()
        }

        override fun perform(callback: Callback?) {
            // Opens the address editor with the current screen as its parent. The callback is not
            // called here but handed to the editor as its subscription.
            val nav = navigator
            val parent = nav.getCurrentScreen(true)
            val fragment = RalneVikSettingsFragment()
            fragment.parentScreen = parent
            fragment.subscription = callback
            nav.navigate(fragment, parent, 7)
        }
    }
}
