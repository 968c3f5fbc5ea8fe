/*
 * Turns a list of menu items into a RecyclerView adapter whose rows send a tap to the matching
 * navigation step. onBindViewHolder installs a click listener. That listener drops the click, lets
 * the MenuClickManager or the sign-in handling consume it, or logs it and picks one handler by
 * action type. Every screen launch goes through launchIntent. When a config flag is on,
 * launchIntent may reroute titled screens to a class loaded by reflection; otherwise startActivity
 * either starts the intent directly or rebuilds a task stack. The activity is fetched from the
 * MenuClickManager on each use. Subclasses supply the per-row view binding.
 */
package co.tallato.widgets.dynamicmenu

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import co.tallato.CustomerMobileApp
import co.tallato.MainActivity
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.MasterActivity
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.EmailIntentBuilder
import co.tallato.menu.MenuActivity
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.shared.ActionUtil
import co.tallato.widgets.util.Util

import java.util.ArrayList

import timber.log.Timber

/**
 * T is the concrete holder type. Subclasses fill in row content through the three-argument
 * onBindViewHolder, while this class owns the click behaviour and the item list.
 */
abstract class AbstractMenuItemAdapter<T : AbstractMenuItemAdapter.AbstractMenuItemHolder?>(
    var confHelper: ConfHelper,
    context: Context,
    menuItems: List<MenuItem>,
    private val menuClickManager: MenuClickManager,
    private val analyticsPlatformAdapter: AnalyticsPlatformAdapter?
) : RecyclerView.Adapter<T>() {
    /**
     * Only the application context is kept, so the adapter holds no activity reference. Starts
     * made from it (market link, dialer) set FLAG_ACTIVITY_NEW_TASK, because this context is not
     * an activity.
     */
    private val context: Context = context.applicationContext
    private val menuItems: MutableList<MenuItem> = ArrayList<MenuItem>()
    /**
     * Read once at construction and used for type matching in the click listener. handleWebView
     * and handledSignItems query confHelper again instead, so they see any later config change and
     * this field does not.
     */
    private val nativeLogin: Boolean

    init {
        nativeLogin = this.confHelper.isNativeLogin()
        setMenuItems(menuItems)
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen. A
     * null list leaves the adapter empty.
     */
    private fun setMenuItems(menuItems: List<MenuItem?>?) {
        this.menuItems.clear()
        if (menuItems != null) {
            this.menuItems.addAll(menuItems as List<MenuItem>)
        }
        notifyDataSetChanged()
    }

    /**
     * The listener reads the adapter position when the tap happens, not the bound position. This
     * way it resolves the item at the row's current place, and it skips taps on rows already
     * removed.
     */
    override fun onBindViewHolder(holder: T, position: Int) {
        if (holder?.itemView != null) {
            holder.itemView!!.setOnClickListener {
                val clickedPosition: Int = holder.getAdapterPosition()
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    // the view is still in the adapter
                    val menuItem: MenuItem = menuItems[clickedPosition]
                    val action: Action? = menuItem.action
                    // Checks run in order and short-circuit. A dropped click never reaches the
                    // manager. Sign-in handling runs only when the manager returns false, and any
                    // true result ends the click before logging or dispatch.
                    if (shouldDropClick(action) || (menuClickManager != null && menuClickManager.onMenuItemClicked(
                            menuItem
                        )) || handledSignItems(menuItem)
                    ) {
                        return@setOnClickListener
                    }
                    // Logging happens only after the checks above, so consumed or dropped clicks
                    // are not recorded.
                    if (menuItem.action != null) {
                        logTheEventForMenuClick(menuItem)
                    }
                    // The action is non-null here because shouldDropClick is true for null actions. Types
                    // are checked in order, the first match wins, and an unmatched type does
                    // nothing.
                    if (ActionUtil.isActivity(action!!, nativeLogin)) {
                        launchIntent(
                            activity, ActionUtil.getActivityIntent(
                                activity!!, menuItem, nativeLogin
                            )
                        )
                    } else if (ActionUtil.isWebView(action, nativeLogin)) {
                        handleWebView(activity, menuItem)
                    } else if (action.isEmail) {
                        val email = action.email
                        if (email != null) {
                            composeEmail(email)
                        }
                    } else if (action.isPhone) {
                        val phone = action.phone
                        if (phone != null) {
                            dialPhoneNumber(phone)
                        }
                    } else if (action.isMenuGroup) {
                        val intent = Intent(activity, MenuActivity::class.java)
                        // MenuActivity receives the whole action under EXTRA_KEY_ACTION plus a
                        // title. The title here is taken from the position captured at bind time,
                        // not from clickedPosition.
                        intent.putExtra(EXTRA_KEY_ACTION, action as Parcelable)
                        intent.putExtra("title", menuItems[position].title)
                        launchIntent(activity, intent)
                    } else if (action.isDeepLink) {
                        val androidStore = action.androidStore
                        if (androidStore != null) {
                            openApp(context, androidStore)
                        }
                    } else if (action.isStaticResource) {
                        handleStaticResource(activity, menuItem)
                    } else if (action.isActionSheet && action.actionSheet != null) {
                        // Only reached when the sheet value is non-null; the sheet itself is shown
                        // by the manager.
                        menuClickManager?.onActionSheetClicked(action.actionSheet!!)
                    }
                }
            }
        }
        // Runs on every bind, whether or not a listener was installed above.
        onBindViewHolder(holder, position, menuItems.get(position))
    }

    /**
     * An installed package is opened through its launch intent. Otherwise a market details link
     * for that package name is tried. If no store app handles it, the ActivityNotFoundException is
     * only logged. A null context does nothing.
     */
    private fun openApp(context: Context?, appPackageName: String) {
        if (context == null) {
            return
        }
        val intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            try {
                val goToMarket: Intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(goToMarket)
            } catch (ex: ActivityNotFoundException) {
                Timber.e(ex.message)
            }
        }
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    abstract fun onBindViewHolder(holder: T, position: Int, menuItem: MenuItem)

    /**
     * Binding happens in the constructor, so annotated view fields in subclass holders are ready
     * before the first onBindViewHolder.
     */
    abstract class AbstractMenuItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The connection callback is only consulted when offline. The launch is abandoned only if that
     * callback returns true. If it returns false, the web view intent is still built and launched
     * offline.
     */
    open fun handleWebView(activity: Activity?, menuItem: MenuItem) {
        if (!ApiUtility.internetIsAvailable(context) && (menuClickManager != null && menuClickManager.onWebViewItemRequiresConnection())) {
            return
        }
        val baseAccountUrl: String = TallatoSDK.SDKUtility.getBaseAccountUrl()
        val intent: Intent? = ActionUtil.getWebViewIntent(
            activity!!, menuItem, baseAccountUrl, confHelper.isNativeLogin()
        )

         // Case-insensitive, so a title such as "trip planner" also gets the toggle extra. A null
         // intent skips this step, and launchIntent then does nothing.
         if (intent != null
             && (("Trip Planner").equals(menuItem.title, ignoreCase = true) ||
                     ("Timetables").equals(menuItem.title, ignoreCase = true) ||
                     ("Schedule").equals(menuItem.title, ignoreCase = true) ||
                     ("DART Site").equals(menuItem.title, ignoreCase = true))
        ) {
            intent.putExtra("toggle", true)
        }
        launchIntent(activity, intent)
    }

    /**
     * Without a supported locale tag the intent stays null, and the tap silently does nothing.
     */
    private fun handleStaticResource(activity: Activity?, menuItem: MenuItem) {
        val localeCode: String? = confHelper.getSupportedLocaleLanguageTag()
        var intent: Intent? = null
        if (localeCode != null) {
            intent = ActionUtil.getStaticResourcesIntent(activity!!, menuItem, localeCode)
        }
        launchIntent(activity, intent)
    }

    /**
     * Returns true for every authentication action, which consumes the click in all three
     * branches: logged in, native login, and web login. It returns false when no activity is
     * attached, letting the click continue.
     */
    private fun handledSignItems(menuItem: MenuItem): Boolean {
        if (activity == null) {
            return false
        }
        val action: Action? = menuItem.action
        // The null-safe equals is false when the type is null, so such actions fall through to
        // normal dispatch.
        if (action?.type.equals("authentication", ignoreCase = true)) {
            if (TallatoSDK.isLoggedIn()) {
                Timber.d("Sign out clicked")
                if (menuClickManager != null) {
                    menuClickManager.onLogOutInitiated()
                }
            } else {
                if (confHelper.isNativeLogin()) {
                    Timber.d("Sign in clicked")
                    val actionScreen: Action = Action()
                    actionScreen.screen = "native_authentication"
                    launchIntent(
                        activity,
                        ActionUtil.getActivityIntent(
                            activity!!,
                            menuItem,
                            confHelper.isNativeLogin()
                        )
                    )
                    menuClickManager?.onLogInInitiated()
                } else {
                    // Web login needs connectivity. When offline, the manager is told, but the
                    // click is still consumed, and its return value is ignored.
                    if (ApiUtility.internetIsAvailable(context)) {
                        if (activity != null) {
                            // The login result comes back to the attached activity's
                            // onActivityResult under REQUEST_CODE_LOGIN.
                            activity!!.startActivityForResult(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                ), MasterActivity.REQUEST_CODE_LOGIN
                            )
                        }
                        menuClickManager?.onLogInInitiated()
                    } else {
                        if (menuClickManager != null) {
                            menuClickManager.onWebViewItemRequiresConnection()
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * A null intent or missing activity makes this a no-op. A missing config at any level counts
     * as the flag being off. Only intents with a "title" extra from the list below are rerouted;
     * all others start normally.
     */
    fun launchIntent(activity: Activity?, intent: Intent?) {
        if (intent == null || activity == null) {
            return
        }
         if (CustomerMobileApp.getConf()
                ?.clients?.customerMobile?.isHaconSdkEnabled == true
        ) {
            if (isIntentTitleNotNull(intent) && isOneOfHaconScreens(intent)) {
                setupIntentAndStartActivityForHaCon(intent, activity)
                return
            } else {
                startActivity(intent, activity)
            }
        } else {
            startActivity(intent, activity)
        }
    }

    private fun isIntentTitleNotNull(intent: Intent): Boolean {
        return intent.getExtras()?.getString("title") != null
    }

    /**
     * Every comparison ignores case, for example "system map" matches "System Map". The when block
     * in setupIntentAndStartActivityForHaCon compares exact strings instead.
     */
    private fun isOneOfHaconScreens(intent: Intent): Boolean {
        return (("Trip").equals(intent.getExtras()?.getString("title"), ignoreCase = true)
                || ("Schedule").equals(intent.getExtras()?.getString("title"), ignoreCase = true)
                || ("Alarms").equals(intent.getExtras()?.getString("title"), ignoreCase = true)
                || ("Trip Planner").equals(
            intent.getExtras()?.getString("title"),
            ignoreCase = true
        )
                || ("Next Departure").equals(
            intent.getExtras()?.getString("title"),
            ignoreCase = true
        )
                || ("System Map").equals(intent.getExtras()?.getString("title"), ignoreCase = true)
                || ("System Map PDFs").equals(
            intent.getExtras()?.getString("title"),
            ignoreCase = true
        )
                || ("Next Bus").equals(intent.getExtras()?.getString("title"), ignoreCase = true)
                || ("Next DART Bus").equals(
            intent.getExtras()?.getString("title"),
            ignoreCase = true
        ))
    }

    /**
     * Both classes are looked up by name at runtime. Any failure is caught and only printed, with
     * no fallback start: a class that is missing, a method that is not found, a failing
     * getInstance call, or a cast.
     */
    private fun setupIntentAndStartActivityForHaCon(intent: Intent, activity: Activity?) {
        try {
            val haconActivity = "co.tallato.hacon.HaconActivity"
            val menuProvider = "co.tallato.hacon.MenuProvider"
            val haconActivityClass = Class.forName(haconActivity)
            intent.setClass(activity!!, haconActivityClass)
            val menuProviderClass = Class.forName(menuProvider)
            // The width argument is looked up as the boxed Integer type, since a reflective
            // getMethod must match the declared parameter classes exactly.
            val menuProviderInstanceMethod = menuProviderClass.getMethod(
                "getInstance", *arrayOf(
                    Int::class.javaObjectType,
                    ConfHelper::class.java,
                    MenuClickManager::class.java,
                    AnalyticsPlatformAdapter::class.java
                )
            )
            // A null receiver calls getInstance as a static method. Its width comes from the
            // action bar height through Util.
            val menuProviderInstance: Any? = menuProviderInstanceMethod.invoke(
                null, Util.navigationDrawerWidth(
                    Util.getActionBarHeight(
                        context
                    )
                ), confHelper, menuClickManager, analyticsPlatformAdapter
            )
            // The provider instance travels as a Parcelable extra. If it is not Parcelable, the
            // cast throws and the catch below ends the launch.
            intent.putExtra(
                "de.talnolor.app.menu.drawer",
                menuProviderClass.cast(menuProviderInstance) as Parcelable?
            )
            // Set only when a title maps to a screen action; only then is the screen title
            // resolved and startHaconActivity called.
            var isKeyInSwitchCaseList = false
            if (intent.getExtras()?.getString("title") != null) {
                // The match here is exact. A title differing only in case reaches the else branch.
                // That branch starts the intent as already retargeted to the loaded class but with
                // no action set.
                when (intent.getExtras()?.getString("title")) {
                    "Trip" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_CONNECTION")
                    }

                    "Trip Planner" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_CONNECTION")
                    }

                    "Next Departure" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_WELLALIN")
                    }

                    "Schedule" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_WELLALIN")
                    }

                    "Next Bus" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_WELLALIN")
                    }

                    "Next DART Bus" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_WELLALIN")
                    }

                    "Alarms" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_PUSH")
                    }

                    "System Map" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_MOBILITYMAP")
                        intent.putExtra("title", "System Map")
                    }

                    "System Map PDFs" -> {
                        isKeyInSwitchCaseList = true
                        intent.setAction("de.talnolor.android.ACTION_SHOW_NETWORKMAPS")
                        intent.putExtra("title", "System Map PDFs")
                    }

                    else -> startActivity(intent, activity)
                }
                if (isKeyInSwitchCaseList) {
                    // The lookup uses the intent's "action" extra. An empty result falls back to
                    // the settings menu lookup, which also depends on login state. A null result
                    // is not treated as empty and is passed through as null.
                    var navigationMenuScreenTitle: String? =
                        confHelper.getNavigationMenuScreenTitleFromTheConfig(
                            intent.getExtras()?.getString("action")
                        )
                    if (navigationMenuScreenTitle == "") {
                        navigationMenuScreenTitle = confHelper.getSettingsMenuScreenTitleFromTheConfig(
                            TallatoSDK.isLoggedIn(), true,
                            intent.getExtras()?.getString("action")
                        )
                    }
                    startHaconActivity(intent, navigationMenuScreenTitle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CLEAR_TOP brings an existing instance forward instead of stacking another. The title extra
     * is overwritten with the config title, which may be null.
     */
    private fun startHaconActivity(intentForHacon: Intent, title: String?) {
        intentForHacon.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentForHacon.putExtra("title", title)
        if (activity != null) {
            activity!!.startActivityForResult(
                intentForHacon,
                AppConstants.TALNOLOR_ACTIVITY_REQUEST_CODE
            )
        }
    }

    /**
     * In task-stack mode, the parent chain declared for the target is rebuilt and started, and the
     * current activity is finished. Without a manager, or when the manager says no, the intent is
     * started on top of the current activity.
     */
    private fun startActivity(intent: Intent, activity: Activity?) {
        if (menuClickManager != null && menuClickManager.shouldUseTaskStack()) {
            activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(activity)
            stackBuilder.addNextIntentWithParentStack(intent)
            stackBuilder.startActivities()
            activity?.finish()
        } else {
            activity?.startActivity(intent)
        }
    }

    private fun composeEmail(address: String) {
        if (TextUtils.isEmpty(address)) {
            return
        }
        // An empty address returns early above, so no email screen opens without a recipient.
        EmailIntentBuilder(this.context)
            .to(address)
            .build()
            .start()
    }

    private fun dialPhoneNumber(phoneNumber: String) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        }
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$phoneNumber"))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent starts only if some app can handle dialing; otherwise the tap does nothing.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Re-read from the manager on every access, so the value follows whatever activity the manager
     * currently reports.
     */
    protected val activity: Activity?
        get() = menuClickManager?.getAttachedActivity()

    private fun shouldDropClick(action: Action?): Boolean {
        return action == null || activity == null
    }

    /**
     * Items with a screen map a few titles to dedicated events and send every other title to
     * moreInfoOptionSelected. Items without a screen send their title only if it is non-null.
     * Every exception is printed and swallowed, so logging never blocks navigation.
     */
    private fun logTheEventForMenuClick(menuItem: MenuItem) {
        try {
            if (analyticsPlatformAdapter != null) {
                if (menuItem.action != null && menuItem.action
                        ?.screen != null
                ) {
                    // a missing title throws here and is swallowed below
                    val title: String = menuItem.title!!
                    when (title) {
                        "hacon_nycf_trip_planner" -> analyticsPlatformAdapter.haconTripPlannerMenuSelected()
                        "Next Departure" -> analyticsPlatformAdapter.haconDepartureMenuSelected()
                        "Schedule" -> analyticsPlatformAdapter.haconDepartureMenuSelected()
                        "Trip Planner" -> analyticsPlatformAdapter.haconTripPlannerMenuSelected()
                        "hacon_alarms" -> analyticsPlatformAdapter.haconAlarmsMenuSelected()
                        "Alarms" -> analyticsPlatformAdapter.haconAlarmsMenuSelected()
                        else -> {
                            analyticsPlatformAdapter.moreInfoOptionSelected(title)
                        }
                    }
                } else if (menuItem.title != null) {
                    analyticsPlatformAdapter.moreInfoOptionSelected(menuItem.title)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Extra key under which a menu-group action is passed to MenuActivity.
         */
        const val EXTRA_KEY_ACTION: String = "EXTRA_KEY_ACTION"
    }
}
