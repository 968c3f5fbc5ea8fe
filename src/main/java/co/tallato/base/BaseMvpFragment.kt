/*
 * Gives presenter-backed screens a common lifecycle. onCreate runs the subclass's onInject,
 * onCreateView inflates and binds the layout, and onViewCreated attaches this view to the
 * presenter. onDestroyView detaches the presenter before releasing the bindings. Between onStart
 * and onStop a connectivity subscription keeps the online flag current and calls onOnline or
 * onOffline on each change. handleError turns an error code into one of the dialogs below, some of
 * which sign the user out through the SDK, either before showing or after OK is pressed.
 */
package co.tallato.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxUtils
import co.tallato.mvp.MvpPresenter
import co.tallato.mvp.MvpView
import co.tallato.sdk.TallatoSDK
import com.afollestad.materialdialogs.MaterialDialog
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import javax.inject.Inject
import rx.Subscription

/**
 * Base of the fragments that show a presenter's view (V): it inflates getLayoutRes and binds the
 * subclass's ButterKnife views (its _ViewBinding) to it, attaches the
 * presenter that createPresenter returns while the view exists, reports the network state through
 * onOnline and onOffline, applies the theme colours on start and shows the common error dialogs.
 * rxUtils and confHelper are injected by BaseMvpFragment_MembersInjector through the subclass's
 * onInject.
 */
abstract class BaseMvpFragment<V : MvpView, P : MvpPresenter<V>> : Fragment(), MvpView {

    /**
     * Read in onStart to build the connectivity stream; as a lateinit it throws if onInject has
     * not set it by then.
     */
    @Inject
    lateinit var rxUtils: RxUtils

    /**
     * Supplies the button colour of every dialog except the device lost or stolen one, so it must
     * be set before any of them is shown.
     */
    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * False until the first connectivity report after onStart, so isOnline reads false, and
     * handleError treats the device as offline, before that report arrives.
     */
    private var online = false

    private var subscription: Subscription? = null

    private var unbinder: Unbinder? = null

    abstract fun createPresenter(): P

    protected abstract fun getLayoutRes(): Int

    protected abstract fun onInject()

    protected open fun onOnline() {}

    protected open fun onOffline() {}

    protected open fun setBackgroundThemeColors() {}

    protected open fun setDataThemeColors() {}

    protected open fun setAccentThemeColors() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view exists, so the injected fields are ready
        // for onStart and the dialogs.
        onInject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutRes(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked, so a subclass must itself implement V. onDestroyView also goes
        // through createPresenter, so a subclass that returns one stored presenter, as
        // BuyTicketsActivityFragment does, detaches the same one it attached.
        createPresenter().attachView(this as V)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed here and dropped in onStop, so connectivity changes are reported only while
        // the fragment is started.
        initNetworkScanning()
        setBackgroundThemeColors()
        setDataThemeColors()
        setAccentThemeColors()
    }

    override fun onStop() {
        // Unsubscribes before super.onStop so no onOnline or onOffline call reaches a stopped
        // fragment.
        unSubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        createPresenter().detachView(false)
        // Released before super.onDestroyView so the bound fields let go of the old views;
        // clearing the field keeps unbind from running twice.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    fun isOnline(): Boolean = online

    private fun initNetworkScanning() {
        // Drops any earlier subscription first, so a second onStart cannot leave two streams
        // writing online.
        unSubscribe()
        // The stream gets the application context rather than the activity; distinctUntilChanged
        // drops a report equal to the one before it, so the callbacks fire on changes rather than
        // on every report.
        subscription = ReactiveNetwork.observeNetworkConnectivity(requireContext().applicationContext)
                .compose(rxUtils.applySchedulers())
                .distinctUntilChanged()
                .subscribe { connectivity ->
                    if (connectivity.state == NetworkInfo.State.CONNECTED) {
                        online = true
                        onOnline()
                    } else {
                        // Every state but CONNECTED, including connecting, counts as offline.
                        online = false
                        onOffline()
                    }
                }
    }

    private fun unSubscribe() {
        // An already unsubscribed subscription is left alone; either way the field is cleared so
        // the next start builds a fresh one.
        subscription?.let { if (!it.isUnsubscribed) it.unsubscribe() }
        subscription = null
    }

    fun hideKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Does nothing when the fragment has no activity, which leaves inputManager null, or has
        // no view.
        if (view != null) inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    open fun closeSession() {
        // Signs out through the SDK, then leaves the screen through the host activity's back
        // handling; with no activity only the sign-out happens.
        TallatoSDK.logout(context)
        activity?.onBackPressed()
    }

    /**
     * The server no longer accepts the rider's session: the rider is signed out.
     */
    open fun handleUnAuthorisedUser() {
        closeSession()
    }

    /**
     * Shows the dialog that the error's code calls for, as BaseMvvmFragment does.
     */
    open fun handleError(error: BMError) {
        // Specific SDK codes are checked first, then a plain 401. Any other code shows the
        // connection dialog when offline, or when the code itself says the network is missing, and
        // otherwise shows the server's message. For example, an unmatched code with a null message
        // while online shows something_went_wrong, and the same error before the first
        // connectivity report shows the connection dialog.
        when (error.code) {
            TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN -> showDeviceLostOrStolenErrorDialog()
            TallatoSDK.ResponseCode.SESSION_EXPIRED -> showSessionExpiredError(error.message)
            TallatoSDK.ResponseCode.TIME_INCONSISTENCY_DETECTED -> showDeviceTimeErrorDialog()
            TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE -> showAppUpdateDialog()
            401 -> handleUnAuthorisedUser()
            else -> if (!isOnline() || error.code == TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE) {
                connectionErrorDialog()
            } else {
                val message = error.message
                showDefaultErrorDialog(if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message)
            }
        }
    }

    open fun showDefaultErrorDialog(message: String?) {
        // Each dialog returns without showing when the fragment is not attached, since the builder
        // needs a context.
        val context = context ?: return
        MaterialDialog.Builder(context)
                .title(R.string.popup_error)
                .content(if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun showInfoDialog(titleRes: Int, contentRes: Int, buttonRes: Int) {
        val context = context ?: return
        MaterialDialog.Builder(context)
                .title(titleRes)
                .content(contentRes)
                .positiveText(buttonRes)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    open fun connectionErrorDialog() {
        val context = context ?: return
        MaterialDialog.Builder(context)
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    open fun showDeviceTimeErrorDialog() {
        val context = context ?: return
        MaterialDialog.Builder(context)
                .title(R.string.popup_error)
                .content(R.string.device_clock_off_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * The server refuses this version of the app: the user is signed out and offered the store.
     */
    open fun showAppUpdateDialog() {
        val context = context ?: return
        // The sign-out happens before the dialog, so the session is gone whichever button is
        // pressed.
        TallatoSDK.logout(context)
        // Not cancelable, so back or an outside tap cannot skip the choice: update opens this
        // package's store page, and exit finishes the host activity.
        MaterialDialog.Builder(context)
                .title(R.string.popup_update_required_title)
                .content(R.string.popup_update_required_message)
                .cancelable(false)
                .positiveText(R.string.update)
                .negativeText(R.string.exit)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                }
                .onNegative { _, _ -> activity?.finish() }
                .show()
    }

    fun showSessionExpiredError(message: String?) {
        val context = context ?: return
        MaterialDialog.Builder(context)
                .title(R.string.popup_error)
                .content(if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // Dismisses first, then signs out and leaves the screen through closeSession;
                    // the dialog cannot be cancelled, so OK is the only way out.
                    closeSession()
                }.show()
    }

    fun showDeviceLostOrStolenErrorDialog() {
        val context = context ?: return
        // Signs out before the dialog appears; OK only dismisses it.
        TallatoSDK.logout(context)
        MaterialDialog.Builder(context)
                .title(R.string.device_lost_stolen_title)
                .content(R.string.device_lost_stolen_body)
                .cancelable(false)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
