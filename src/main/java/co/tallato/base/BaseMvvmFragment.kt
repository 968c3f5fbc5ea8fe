/*
 * Provides a fragment base that subclasses populate by injection in onCreate, that tracks network
 * connectivity between onStart and onStop, and that turns SDK error codes into modal dialogs.
 * handleError picks one handler per error code. Most dialogs are built with MaterialDialog, and
 * the generic ones go through showDialog. Because onStart uses rxUtils for scanning and the
 * dialogs read confHelper's accent colour, onInject must fill both fields before onStart runs.
 */
package co.tallato.base

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK
import com.afollestad.materialdialogs.MaterialDialog
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import javax.inject.Inject
import rx.Subscription

/**
 * Base fragment holding the code shared by fragments: network connectivity
 * tracking and the common error and confirmation dialogs.
 */
abstract class BaseMvvmFragment : Fragment() {

    /**
     * The getter is renamed on the JVM because the explicit getConfHelper() below would otherwise
     * have the same JVM signature as the property getter.
     */
    @Inject
    @get:JvmName("confHelperValue")
    lateinit var confHelper: ConfHelper

    fun getConfHelper(): ConfHelper = confHelper

    /**
     * Supplies the schedulers transformer applied to the connectivity stream.
     */
    @Inject
    lateinit var rxUtils: RxUtils

    /**
     * Subclasses can set this to false before onStart to skip scanning. online then stays false,
     * so handleError shows the connection dialog for every code not matched earlier.
     */
    var initNetworkScanningInOnStart = true

    /**
     * Starts false and changes only inside the connectivity subscription.
     */
    private var online = false

    /**
     * Holds the active connectivity subscription, which is cancelled in onStop and before each new
     * subscription.
     */
    private var subscription: Subscription? = null

    /**
     * Filled from resources in onCreate, it is the default title for showDefaultErrorDialog.
     */
    private var defaultErrorTitle: String? = null

    /**
     * Called first in onCreate, so implementers must inject confHelper and rxUtils here.
     */
    abstract fun onInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInject()
        defaultErrorTitle = getString(R.string.popup_error)
    }

    override fun onStart() {
        super.onStart()
        if (initNetworkScanningInOnStart) initNetworkScanning()
        setUpColors()
        hideKeyboard()
    }

    open fun onDeviceLostOrStolenButtonClick() {}
    open fun onDeviceTimeErrorButtonClick() {}
    /**
     * Private and empty, so subclasses cannot hook the session-expired button.
     */
    private fun onSessionExpiredButtonClick() {}
    open fun onOnline() {}
    open fun onOffline() {}
    protected open fun setUpColors() {}

    /**
     * The getter is renamed isOnlineValue so that it does not clash with the isOnline() function
     * below.
     */
    val isOnline: Boolean
        @JvmName("isOnlineValue") get() = online

    fun isOnline(): Boolean = online

    private fun initNetworkScanning() {
        // Cancels any earlier subscription so that repeated onStart calls do not stack listeners.
        unSubscribe()
        // Consecutive equal emissions are dropped, so the callbacks fire only on changes.
        subscription = ReactiveNetwork.observeNetworkConnectivity(context!!.applicationContext)
                .compose(rxUtils.applySchedulers())
                .distinctUntilChanged()
                .subscribe { connectivity ->
                    if (connectivity.state == NetworkInfo.State.DISCONNECTED || connectivity.state == NetworkInfo.State.UNKNOWN || connectivity.state == NetworkInfo.State.SUSPENDED) {
                        // Only the states tested here change online. CONNECTING or DISCONNECTING
                        // leave it as it was, so after CONNECTED a DISCONNECTING emission keeps
                        // online true until DISCONNECTED arrives.
                        online = false
                        onOffline()
                    } else if (connectivity.state == NetworkInfo.State.CONNECTED) {
                        online = true
                        onOnline()
                    }
                }
    }

    private fun unSubscribe() {
        // Skips the call when there is no subscription or it is already cancelled. The reference
        // itself is kept.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    open fun closeSession() {
        // Logs out first and then leaves the screen through the activity's back handling.
        TallatoSDK.logout(context)
        activity?.onBackPressed()
    }

    open fun handleError(bmError: BMError) {
        // The order of checks decides which dialog wins. SDK-specific codes come first, then 401,
        // then the offline test. For example, code 401 while offline calls closeSession rather
        // than showing the connection dialog.
        val errorCode = bmError.code
        if (errorCode == TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN) {
            // device reported lost or stolen
            showDeviceLostOrStolen()
        } else if (errorCode == TallatoSDK.ResponseCode.SESSION_EXPIRED) {
            // session expired
            showSessionExpiredError(bmError.message ?: getString(R.string.something_went_wrong))
        } else if (errorCode == TallatoSDK.ResponseCode.TIME_INCONSISTENCY_DETECTED) {
            // device clock is off
            showDeviceTimeErrorDialog()
        } else if (errorCode == TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE) {
            // app update required
            showAppUpdateDialog()
        } else if (errorCode == 401) {
            // A 401 logs the user out without showing any dialog.
            closeSession()
        } else if (!isOnline || errorCode == TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE) {
            // This branch runs when offline or when the SDK reports that no network is available,
            // whatever the message says.
            connectionErrorDialog()
        } else {
            val errorMessage = bmError.message
            // A null or empty message falls back to the generic something_went_wrong text.
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                showDefaultErrorDialog(errorMsg = errorMessage)
            } else {
                showDefaultErrorDialog(errorMsg = getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * The dialog cannot be cancelled. OK dismisses it, calls the hook and finishes the host
     * activity.
     */
    private fun showSessionExpiredError(errorMsg: String) {
        if (context != null) {
            MaterialDialog.Builder(context!!)
                    .title(R.string.popup_error)
                    .content(errorMsg)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.dataThemeAccentColor)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        onSessionExpiredButtonClick()
                        activity?.finish()
                    }.show()
        }
    }

    private fun showDeviceLostOrStolen() {
        if (context != null) {
            // The logout happens before the dialog appears, so it takes effect whether or not the
            // user presses OK.
            TallatoSDK.logout(context)
            MaterialDialog.Builder(context!!)
                    .title(R.string.device_lost_stolen_title)
                    .content(R.string.device_lost_stolen_body)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .onPositive { dialog, _ ->
                        onDeviceLostOrStolenButtonClick()
                        dialog.dismiss()
                    }.show()
        }
    }

    /**
     * Affects only later calls that rely on the default title argument.
     */
    open fun setDefaultErrorTitle(errorTitle: String) {
        defaultErrorTitle = errorTitle
    }

    /**
     * The title default is read from defaultErrorTitle at call time, and a null title falls back
     * to popup_error. errorMsg must be non-null. finishActivity finishes the activity after OK.
     */
    open fun showDefaultErrorDialog(
            title: String? = defaultErrorTitle,
            errorMsg: String?,
            finishActivity: Boolean = false
    ) {
        // Nothing is shown when the fragment has no context.
        context?.let {
            MaterialDialog.Builder(context!!)
                    .title(title ?: getString(R.string.popup_error))
                    .content(errorMsg!!)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.dataThemeAccentColor)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        if (finishActivity) activity?.finish()
                    }
                    .show()
        }
    }

    /**
     * The hook runs before the dialog is dismissed.
     */
    open fun showDeviceTimeErrorDialog() {
        MaterialDialog.Builder(context!!)
                .title(R.string.popup_error)
                .content(R.string.device_clock_off_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.dataThemeAccentColor)
                .onPositive { dialog, _ ->
                    onDeviceTimeErrorButtonClick()
                    dialog.dismiss()
                }
                .show()
    }

    open fun showAppUpdateDialog() {
        // Logs out before showing a two-button dialog. Update opens this package's store listing
        // through the market scheme. Exit has no action and only dismisses.
        TallatoSDK.logout(context)
        val updateTitle = getString(R.string.popup_update_required_title)
        val updateMessage = getString(R.string.popup_update_required_message)
        val drawable: Drawable? = ContextCompat.getDrawable(activity!!, android.R.drawable.ic_dialog_alert)
        val updateButton = getString(R.string.update)
        val exitButton = getString(R.string.exit)
        showDialog(
                updateTitle,
                updateMessage,
                updateButton,
                exitButton,
                drawable,
                positiveAction = {
                    activity!!.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + context!!.packageName))
                    )
                }
        )
    }

    /**
     * Shows nothing when there is no activity. The icon is added only when it is non-null, and the
     * negative button only when negativeText is non-empty. Positive dismisses, runs its action and
     * can finish the activity. Negative runs its action and then dismisses, and never finishes the
     * activity.
     */
    open fun showDialog(
            title: String,
            content: String,
            positiveText: String,
            negativeText: String = "",
            iconDrawable: Drawable? = null,
            finishActivity: Boolean = false,
            positiveAction: () -> Unit = {},
            negativeAction: () -> Unit = {}
    ) {
        activity?.let { mActivity ->
            MaterialDialog.Builder(mActivity)
                    .title(title)
                    .content(content)
                    .positiveText(positiveText)
                    .positiveColor(confHelper.dataThemeAccentColor)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        positiveAction()
                        if (finishActivity) activity?.finish()
                    }.also {
                        if (iconDrawable != null) {
                            it.icon(iconDrawable)
                        }
                        if (negativeText.isNotEmpty()) {
                            it.negativeText(negativeText)
                            it.onNegative { dialog, _ ->
                                negativeAction()
                                dialog.dismiss()
                            }
                        }
                    }.show()
        }
    }

    /**
     * Uses a fixed title and body. finishOnDismiss becomes showDialog's finishActivity, so it
     * applies only to the positive button.
     */
    open fun connectionErrorDialog(
            positiveTextId: Int = R.string.popup_dismiss,
            enableNegativeAction: Boolean = false,
            negativeTextId: Int = R.string.popup_cancel,
            finishOnDismiss: Boolean = false,
            positiveAction: () -> Unit = {},
            negativeAction: () -> Unit = {}
    ) {
        // The negative button shows only when enableNegativeAction is true and getString(negativeTextId) is non-empty.
        val title = getString(R.string.change_password_popup_conErrorTitle)
        val content = getString(R.string.change_password_Popup_con_error_body)
        val positiveText = getString(positiveTextId)
        val negativeText = if (enableNegativeAction) getString(negativeTextId) else ""
        showDialog(
                title,
                content,
                positiveText,
                negativeText,
                finishActivity = finishOnDismiss,
                positiveAction = positiveAction,
                negativeAction = negativeAction
        )
    }

    override fun onDestroyView() {
        // Runs before super so that the view's window token is still available.
        hideKeyboard()
        super.onDestroyView()
    }

    fun hideKeyboard() {
        // Needs an attached activity. When there is no view, nothing is hidden.
        val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onStop() {
        super.onStop()
        // Stops connectivity callbacks while the fragment is stopped. onStart subscribes again
        // when scanning is enabled.
        unSubscribe()
    }

}
