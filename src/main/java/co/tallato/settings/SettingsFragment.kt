/*
 * Shows the settings screen: a server-driven menu list, branding and version labels, logout, and
 * an optional Elerts report bottom sheet. onViewCreated builds the SettingsViewModel through a
 * factory, subscribes to its LiveData, attaches the menu adapter and registers a local broadcast
 * receiver, and onResume asks the view model to reload the menu. Menu groups flow back through
 * settingListLiveData into the adapter, and errors flow through errorLiveData with a single
 * automatic retry. As the MenuClickManager, the fragment receives the adapter's click, logout,
 * login and action-sheet callbacks. A logout completion broadcast dismisses the progress dialog
 * and reloads the menu.
 */
package co.tallato.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.elerts.ElertsUIComponent
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.settings.menu.SettingsMenuAdapter
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.showMaterialDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

import javax.inject.Inject

class SettingsFragment : BaseMvvmFragment(), MenuClickManager {
    /**
     * Assigned in initMenuList, which runs after observeLiveData; this works because observers
     * bound to the fragment lifecycle get values only once it is started, after onViewCreated
     * returns.
     */
    private lateinit var settingMenuGroupAdapter: SettingsMenuAdapter
    /**
     * Null until the first logout attempt, so the safe calls in the receiver and the confirm
     * handler do nothing before then.
     */
    private var logoutProgressIndicator: MaterialDialog? = null
    private var start: Calendar? = null
    private lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private var elertsBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Guards the error-code 50011 retry; it is cleared by every successful menu emission and on
     * each resume.
     */
    private var hasAutoRetriedMenu = false

    /**
     * Listens through LocalBroadcastManager for "ACTION_LOGOUT_API_CALL_COMPLETED"; each broadcast
     * hides the logout spinner and requests the menu again, whose result arrives through
     * settingListLiveData.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logoutProgressIndicator?.dismiss()
            viewModel.loadMenuGroups()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_dynamic, container, false)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory only builds SettingsViewModel from the app component; ViewModelProviders
        // keeps the instance in this fragment's ViewModelStore, so later lookups return the stored
        // one without calling the factory.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == SettingsViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getSettingsViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(SettingsViewModel::class.java)
        observeLiveData()
        analyticsPlatformAdapter.settingsScreenDisplayed()
        initMenuList()

        val region = confHelper.domain?.region

        region?.let {
            // The match is case-sensitive. Region "EU" shows the bytetoken branding, and any other
            // region or a null domain shows tallato.
            if (region.contentEquals("EU")) {
                requireView().findViewById<TextView>(R.id.brandingNameSettingsMenu).text = getString(R.string.settings_bytetoken)
            } else {
                requireView().findViewById<TextView>(R.id.brandingNameSettingsMenu).text = getString(R.string.settings_tallato)
            }
        } ?: run {
            requireView().findViewById<TextView>(R.id.brandingNameSettingsMenu).text = getString(R.string.settings_tallato)
        }

        // Inserts the app_name string into the settings_mobile_app format string.
        requireView().findViewById<TextView>(R.id.appNameSettingsMenu).text =
            String.format(getString(R.string.settings_mobile_app), getString(R.string.app_name))
        requireView().findViewById<TextView>(R.id.appVersionSettingsMenu).text = String.format("V %s", "4.55.4")
        // The content description puts the same version text into settings_app_version_is, so
        // screen readers hear a sentence rather than "V" and digits.
        requireView().findViewById<TextView>(R.id.appVersionSettingsMenu).contentDescription =
            String.format(getString(R.string.settings_app_version_is), "4.55.4")
        // When the Elert SDK is disabled, elertsBottomSheetDialog stays null and
        // showElertsBottomSheet has nothing to show.
        if (confHelper.isElertSdkEnabled()) {
            setupElertBottomSheet()
        }
        registerReceiver()
    }

    /**
     * The view model is fetched from the component up front, but if one is already stored for this
     * fragment, that stored instance is returned and the factory is not called.
     */
    fun getViewModel(): SettingsViewModel {
        val settingsViewModel: ViewModel = CustomerMobileApp.appComponent.getSettingsViewModel()
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == SettingsViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return settingsViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(SettingsViewModel::class.java)
    }

    private fun observeLiveData() {
        viewModel.run {
            settingListLiveData.observe(this@SettingsFragment) {
                // A successful load re-arms the retry, so a later 50011 error may trigger one more
                // reload.
                hasAutoRetriedMenu = false
                settingMenuGroupAdapter.setMenuGroups(it)
            }
            errorLiveData.observe(this@SettingsFragment) {
                it?.run {
                    // Error code 50011 triggers one menu reload until the menu next loads or the
                    // screen resumes, and the error is still passed to handleError.
                    if (code == 50011 && !hasAutoRetriedMenu) {
                        hasAutoRetriedMenu = true
                        viewModel.loadMenuGroups() // auto retry
                    }
                    handleError(this)
                }
            }
            enforceSecurityQuestionsLiveData.observe(this@SettingsFragment) {
                // Each emission opens SecurityQuestionActivity from the current activity.
                startActivity(Intent(activity, SecurityQuestionActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user-info and security-question checks need both a login and a connection, while the
        // menu reload below runs on every resume.
        if (TallatoSDK.isLoggedIn() && ApiUtility.internetIsAvailable(activity)) {
            viewModel.checkUserInfo()
            viewModel.checkIfSecurityQuestionsAreAnswered()
        }
        hasAutoRetriedMenu = false
        viewModel.loadMenuGroups()
    }

    override fun onDestroy() {
        viewModel.cleanUp()
        unRegisterReceiver()
        super.onDestroy()
    }

    private fun initMenuList() {
        context?.let { ctx ->
            settingMenuGroupAdapter = SettingsMenuAdapter(ctx, this)
            val recyclerViewMenu = requireView().findViewById<LinearRecyclerView>(R.id.settingsMenuGroupRecyclerView)
            recyclerViewMenu.adapter = settingMenuGroupAdapter
        }
    }

    override fun getAttachedActivity(): Activity = requireActivity()

    override fun onWebViewItemRequiresConnection(): Boolean {
        connectionErrorDialog()
        return true
    }

    override fun onLogOutInitiated() {
        // The spinner is built before confirmation but only shown once the user picks sign out;
        // cancel just closes the confirmation.
        initProgressIndicator()
        context?.let {
            showMaterialDialog(
                it,
                R.string.settings_popup_logout_confirmation_title,
                R.string.settings_popup_logout_confirmation_body,
                R.string.settings_popup_signout,
                R.string.receipt_popup_cancel,
                { dialog, _ ->
                    dialog.dismiss()
                    // Registered before TallatoSDK.logout is called, so the completion broadcast
                    // cannot arrive before a receiver is listening.
                    registerReceiver()
                    logoutProgressIndicator?.show()
                    // Read before logout is called; the sign-out analytics event fires only if a
                    // user existed at that moment.
                    val currentUser = TallatoSDK.SDKUtility.getUserInfo()
                    TallatoSDK.logout(activity?.applicationContext)
                    if (currentUser != null) {
                        analyticsPlatformAdapter.signOut(1)
                    }
                },
                { dialog, _ -> dialog.dismiss() })
        }
    }

    private fun registerReceiver() {
        context?.run { LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("ACTION_LOGOUT_API_CALL_COMPLETED")) }
    }

    private fun unRegisterReceiver() {
        context?.run { LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver) }
    }

    /**
     * Indeterminate and not cancelable, so only the logout broadcast receiver dismisses it.
     */
    private fun initProgressIndicator() {
        context?.let {
            logoutProgressIndicator = MaterialDialog.Builder(it)
                .content(it.getString(R.string.loading))
                .progress(true, 0)
                .cancelable(false)
                .build()
        }
    }

    override fun onLogInInitiated() {
        start = Calendar.getInstance()
    }

    /**
     * When offline, an item whose action screen is set and is not acknowledgments, account_photo
     * or notifications (any case) shows the connection dialog and returns true. Every other item,
     * and every item when online, returns false. Example: offline with screen "Notifications"
     * gives false, and offline with a null screen also gives false.
     */
    override fun onMenuItemClicked(item: MenuItem): Boolean {
        if (!isOnline()) {
            if (item.action?.screen != null && !(item.action?.screen.equals("acknowledgments", true)) &&
                !(item.action?.screen.equals("account_photo", true)) && !(item.action?.screen.equals("notifications", true))
            ) {
                connectionErrorDialog()
                return true
            }
        }

        return false
    }

    override fun onActionSheetClicked(actionSheetType: String?) {
        // Only "elerts_action_sheet", in any letter case, opens the sheet; null and other types
        // are ignored.
        if (actionSheetType != null && actionSheetType.equals("elerts_action_sheet", true)) {
            showElertsBottomSheet()
        }
    }

    private fun showElertsBottomSheet() {
        if (activity != null) {
            elertsBottomSheetDialog?.show()
        }
    }

    private fun setupElertBottomSheet() {
        activity?.let {
            // The new dialog is stored in elertsBottomSheetDialog through also before
            // ElertsUIComponent receives it, so showElertsBottomSheet later shows this same
            // instance.
            ElertsUIComponent().setupElertsBottomSheet(
                BottomSheetDialog(it).also { dialog -> elertsBottomSheetDialog = dialog },
                it,
                this
            )
        }
    }

    /**
     * Success shows a fixed success message. Failure shows errorMessage, except that errorCode 0
     * replaces it with the connection-error text. Example: isSuccess false, errorCode 0 and
     * errorMessage "timeout" show the connection-error message under the failure title. The OK
     * button uses the theme accent color.
     */
    fun showElertsDialog(isSuccess: Boolean, errorMessage: String?, errorCode: Int?) {
        var dialogMessage: String?
        val title: Int = if (isSuccess) {
            dialogMessage = getString(R.string.elert_report_success)
            R.string.report_success_pop_up_title
        } else {
            dialogMessage = errorMessage
            if (errorCode != null && errorCode == 0) {
                dialogMessage = getString(R.string.report_connection_error_message)
            }
            R.string.report_failure_pop_up_title
        }
        MaterialDialog.Builder(activity!!)
            .title(title)
            .content(dialogMessage!!)
            .positiveText(R.string.ok)
            .positiveColor(confHelper.dataThemeAccentColor)
            .onPositive { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun shouldUseTaskStack(): Boolean {
        return false
    }
}
