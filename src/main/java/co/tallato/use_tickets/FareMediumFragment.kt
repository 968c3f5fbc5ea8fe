/*
 * Shows the signed-in user's fare media in a refreshable list. It switches between the list, a
 * signed-out panel, a network-error panel and a no-fare-medium panel as the injected presenter
 * calls back. Pull-to-refresh, coming back online and a successful virtual-card transfer all clear
 * the presenter's pass cache and go through fetchPasses, which either asks the presenter to load
 * content or shows the login panel. When fare media arrive, an Rx interval redraws the list at the
 * barcode refresh rate, and an event-bus subscription raises screen brightness to full once the QR
 * code is ready. onStart restarts both subscriptions, onStop ends the timer, and onDestroy clears
 * everything held in subs.
 */
package co.tallato.use_tickets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvpFragment
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxEventBus
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity
import co.tallato.tutorial.TutorialManager
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.Util

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.tbruyelle.rxpermissions.RxPermissions

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Serves as the view and also hands its injected presenter to the MVP base through
 * createPresenter; many view callbacks below have empty bodies and do nothing in this screen.
 */
class FareMediumFragment : BaseMvpFragment<UseTickets.View, UseTickets.Presenter>(), UseTickets.View {

    @Inject
    lateinit var configHelper: ConfHelper

    @Inject
    lateinit var eventBus: RxEventBus

    @Inject
    lateinit var useTicketsPresenter: UseTickets.Presenter

    @Inject
    lateinit var tutorialManager: TutorialManager

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @BindView(R.id.btn_retry)
    lateinit var buttonRetry: Button

    @BindView(R.id.btn_use_tickets_sign_in)
    lateinit var buttonSignIn: Button

    @BindView(R.id.btn_use_tickets_no_fare_medium)
    lateinit var buttonNoFareMedium: Button

    @BindView(R.id.ll_network_connectivity_error_view)
    lateinit var linearLayoutNetworkDown: LinearLayout

    @BindView(R.id.ll_no_network_texts)
    lateinit var linearLayoutNoNetworkText: LinearLayout

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: BmSwipeRefreshLayout

    @BindView(R.id.loginParentLinearLayout)
    lateinit var linearLayoutNotLoggedIn: LinearLayout

    @BindView(R.id.ll_no_virtual_fare_medium)
    lateinit var linearLayoutNoVirtualFareMedium: LinearLayout

    @BindView(R.id.loginLinearLayout)
    lateinit var linearLayoutNoLoggedInText: LinearLayout

    @BindView(R.id.loginMessage)
    lateinit var loginMessage: TextView

    @BindView(R.id.fare_medium_recycler_view)
    lateinit var fareMediumRecycler: RecyclerView

    @BindView(R.id.transferVirtualCardButton)
    lateinit var buttonTransferCard: Button
    /**
     * Read from configuration in onViewCreated; showNoVirtualFareMediumView shows the transfer
     * button only when this is true.
     */
    private var transferVirtualCardEnabled = false
    private lateinit var fareMediumAdapter: UseTicketsAdapterFareMedium
    /**
     * Listener for InitQrCodeReady events; setUpInitQrLoadSubscription replaces it and
     * removeQrCodeLoadedSubscription ends it, but the field itself is never reset to null.
     */
    private var initQrCodeLoadSubscription: Subscription?=null
    /**
     * At most one interval is live at a time, because invalidateRefreshTimer ends the previous one
     * before creating another.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Set as soon as the time-sync alert is scheduled, so the alert appears at most once per
     * fragment instance.
     */
    private var timeSyncAlertShown: Boolean = false

    /**
     * Last list given to setFareMediums; onStart reads its first element to restart the refresh
     * timer after the fragment becomes visible again.
     */
    private var fareMediumList: MutableList<FareMedium> = mutableListOf()

    /**
     * Collects the permission request, timer and QR subscriptions so onDestroy can end them in one
     * call.
     */
    val subs = CompositeSubscription()

    override fun getLayoutRes(): Int =
        R.layout.fragment_fare_medium

    /**
     * Besides starting the spinner, drops any full-brightness state by restoring system brightness
     * and ending the QR-ready listener, so a reload never keeps the screen forced bright.
     */
    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
        setUpBrightness(Util.getSystemBrightness(activity))
        removeQrCodeLoadedSubscription()
    }

    override fun setSwipeRefreshingState() {
        TODO("Not yet implemented")
    }


    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Moves accessibility focus to the error text and announces it, so screen-reader users hear
     * why the list is absent.
     */
    override fun showNetworkConnectionErrorView() {
        linearLayoutNetworkDown.visibility = View.VISIBLE
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
        linearLayoutNoNetworkText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        linearLayoutNoNetworkText.announceForAccessibility(getString(R.string.network_connectivity_error))

    }

    override fun queueReload() {
    }

    override fun closeSession() {
    }

    override fun getActivityContext(): Context {
        // Throws if the fragment is not attached to an activity.
        return activity!!
    }

    override fun localPassesLoaded(size: Int, passes: List<Pass>?) {

    }

    override fun setUnreadNotificationsCount(unreadNotificationsCount: Int) {
    }

    override fun cloudPassesLoaded() {
    }

    override fun setActivePasses(activePasses: List<Pass>) {
    }

    override fun setAvailablePasses(availablePasses: List<Pass>) {
    }

    override fun onLoadingStarted() {
    }

    override fun onPassVPTDownloaded(updatedPass: Pass) {
    }

    override fun hideRefreshIndicatorIfCloudLoaded() {
    }

    override fun loadPassesOnExpiration() {
    }

    override fun showNoTicketsView() {

    }

    override fun getPassFromAdapterWithUuid(passUUID: String?): Pass? {
        return null
    }

    override fun setRecentActivePasses(passes: List<Pass>?) {

    }

    /**
     * The adapter must be created here, because onOffline, setFareMediums, onStart and the timer
     * all dereference the lateinit fareMediumAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeRefreshLayoutColorSchemes()
        initSwipeRefreshLayout()

        // The host must be a UseTicketsActivity or the cast fails; the permission result is only
        // logged, and the subscription lives in subs until onDestroy.
        subs.add(
            RxPermissions(activity as UseTicketsActivity).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { aBoolean: Boolean ->
                Timber.tag("TAG").d("Permission $aBoolean")
            })

        fareMediumRecycler.layoutManager = LinearLayoutManager(activity)
        fareMediumAdapter = UseTicketsAdapterFareMedium(activity)
        fareMediumRecycler.adapter = fareMediumAdapter
        transferVirtualCardEnabled = confHelper.isTransferVirtualCardEnabled
        // Swaps the sign-in prompt for the fare wording variant when configuration requests it.
        if (confHelper.useWordingFare) {
            loginMessage.text = getString(R.string.use_tickets_popup_signin_to_view_your_ticket_fare)
        }

    }


    /**
     * Screen-displayed analytics fire 1000 ms after resume, and only if the user is logged in at
     * resume time.
     */
    override fun onResume() {
        super.onResume()
        if (TallatoSDK.isLoggedIn()) {
            postDelay(this, 1000) {
                analyticsPlatformAdapter.useScreenDisplayed()
            }
        }

    }

    private fun setSwipeRefreshLayoutColorSchemes() {
        swipeRefreshLayout.setColorSchemeColors(
            confHelper.accentThemeBacgroundColor,
            confHelper.headerThemeAccentColor,
            confHelper.backgroundThemeBackgroundColor,
            confHelper.dataThemeAccentColor
        )
    }

    /**
     * Each pull clears the presenter's cached passes before fetching again.
     */
    private fun initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener {
            useTicketsPresenter.clearPassCache()
            fetchPasses()
        }
    }


    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Ignores connectivity changes while the fragment is below STARTED, so a backgrounded screen
     * does not reload.
     */
    override fun onOnline() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        {
            useTicketsPresenter.clearPassCache()
            fetchPasses()
        }
    }

    /**
     * The single decision point between loading data and prompting sign-in; the login state is
     * checked again on each call.
     */
    private fun fetchPasses() {
        if (TallatoSDK.isLoggedIn()) {
            useTicketsPresenter.loadContent()
        } else {
            showLoginView()
        }
    }

    /**
     * Hides the empty-state and network panels so only the login panel shows, then announces the
     * signed-out state for accessibility.
     */
    private fun showLoginView() {
        linearLayoutNotLoggedIn.visibility = View.VISIBLE
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
        linearLayoutNetworkDown.visibility = View.INVISIBLE
        linearLayoutNoLoggedInText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        linearLayoutNoLoggedInText.announceForAccessibility(getString(R.string.you_are_signed_out))
    }

    /**
     * Offline with data already in the adapter changes nothing. Offline and logged in with an
     * empty adapter loads only AVAILABLE passes. Logged out shows the login panel whatever the
     * lifecycle state.
     */
    override fun onOffline() {
        if (TallatoSDK.isLoggedIn()) {
            if (fareMediumAdapter.isEmpty) {

                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                {
                    useTicketsPresenter.loadContent(PassType.AVAILABLE, "", "", "")
                    // Checks the adapter again after 500 ms, so fare media delivered within that
                    // window keep the empty panel hidden.
                    Handler().postDelayed({
                        if (fareMediumAdapter.isEmpty) {
                            showNoVirtualFareMediumView()
                        }
                    }, 500)
                }
            }
        } else {
            showLoginView()
        }
    }

    override fun createPresenter(): UseTickets.Presenter {
        return useTicketsPresenter
    }

    /**
     * Runs after each load. It fills the adapter, optionally starts barcode refresh and the
     * time-sync check, asks about security questions when online, and logs success analytics even
     * for an empty list.
     */
    override fun setFareMediums(fareMedia: MutableList<FareMedium>) {
        if (isFareMediumNotEmpty(fareMedia)) {
            hideFareMediumEmptyState()
        }
        // Keeps a reference to the caller's list rather than a copy; onStart later reads its first
        // element.
        fareMediumList = fareMedia
        fareMediumAdapter.addFareMedia(fareMedia)
        if (fareMedia.isNotEmpty()) {
            // When the first item's state equals 2, no timer, QR listener or time-sync check is
            // started.
            if (fareMedia.first().state != 2) {
                // start a timer to refresh the QR code
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                {
                    // The payload's rate wins; without a payload or rate the configured rate is
                    // used. For example, a payload rate of 30 redraws every 30 s.
                    var refreshRate = fareMedia.first().barcodePayloadV2?.refreshRate?.toLong() ?: configHelper.qrCodeRefreshRate
                    invalidateRefreshTimer(refreshRate)
                    setUpInitQrLoadSubscription()
                    // if enabled, show an alert when the device time differs from the server time by more than the barcode duration
                    var barcodeDurationInSeconds = fareMedia.first().barcodePayloadV2?.barcodeExpiration ?: refreshRate
                    // An expiration of 0 falls back to the refresh rate, so with expiration 0 and
                    // rate 30 the duration is 30 s.
                    if (barcodeDurationInSeconds == 0L) {
                        barcodeDurationInSeconds = refreshRate
                    }

                    // Stored as milliseconds with a default of 0; with the default, 0/1000 = 0
                    // never exceeds a positive duration, so no alert is shown.
                    val diffInMilliSeconds = sharedPreferences.getInt("server_time_diff",0)

                    // Integer division truncates the difference. For example, 45999 ms becomes 45
                    // s, and with a duration of 30, 45 > 30 triggers the alert if all other
                    // conditions hold.
                    if( configHelper.shouldShowTimeSyncAlert() &&
                        diffInMilliSeconds/1000 > barcodeDurationInSeconds && timeSyncAlertShown == false && isOnline()) {
                        timeSyncAlertShown = true
                        // Posting the dialog 500 ms later lets the list render first.
                        postDelay(this, 500) {
                            showInfoDialog(
                                R.string.device_time_error,
                                R.string.fare_medium_time_inconsistent_alert_message,
                                R.string.ok
                            )
                        }
                    }
                }
            }
        }

        if (isOnline()) {
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }
        analyticsPlatformAdapter.fareMediumsLoaded("success", "")
    }

    private fun isFareMediumNotEmpty(fareMedia: MutableList<FareMedium>) =
        fareMedia.size > 0

    private fun hideFareMediumEmptyState() {
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
    }

    /**
     * Ends and removes any previous listener before subscribing, so repeated calls from
     * setFareMediums and onStart leave exactly one. Each ready event sets brightness to full (1f),
     * events the subscriber can't keep up with are dropped, and errors are only logged.
     */
    private fun setUpInitQrLoadSubscription() {
        initQrCodeLoadSubscription?.unsubscribe()
        subs.remove(initQrCodeLoadSubscription)
        initQrCodeLoadSubscription = eventBus.observeEvents(UseTicketsEvents.InitQrCodeReady::class.java)
            .onBackpressureDrop()
            .subscribe({
                setUpBrightness(1f)
            },
                { throwable -> Timber.e(throwable) })
        subs.add(initQrCodeLoadSubscription)
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it changes the window's layout params
     * and assigns them back to the window, which applies the new brightness.
     */
    private fun setUpBrightness(brightness: Float) {
        if (isAdded && activity != null) {
            val layout: WindowManager.LayoutParams?  = activity?.window?.attributes;
            layout?.screenBrightness = brightness
            if (activity != null)
            {
                activity?.window?.attributes = layout;
            }
        }
    }

    override fun enforceSecurityQuestions() {
        startActivity(Intent(context, SecurityQuestionActivity::class.java))
    }

    /**
     * System brightness is restored even when no listener is live; unsubscribing happens only for
     * a listener that has not already ended.
     */
    private fun removeQrCodeLoadedSubscription() {
        setUpBrightness(Util.getSystemBrightness(activity))
        if (initQrCodeLoadSubscription != null && !(initQrCodeLoadSubscription?.isUnsubscribed!!)) {
            initQrCodeLoadSubscription!!.unsubscribe()
            subs.remove(initQrCodeLoadSubscription)
        }
    }

    /**
     * Rebuilds the create-or-link screen with its parent stack in a fresh task stack and finishes
     * the current activity, so back does not return here.
     */
    @OnClick(R.id.btn_use_tickets_no_fare_medium)
    fun onNoFareMediumClick() {
        if (activity!= null) {
            activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            val stackBuilder = TaskStackBuilder.create(activityContext)
            stackBuilder.addNextIntentWithParentStack(Intent(activity, CreateOrLinkCardActivity::class.java))
            stackBuilder.startActivities()
            activity?.finish()
        }
    }

    /**
     * The origin extra tells the authentication screen where the request came from, and finishing
     * the host removes this screen from the back stack.
     */
    @OnClick(R.id.btn_use_tickets_sign_in)
    fun onSignInClick() {
        val loginIntent = Intent(context, AuthenticationActivity::class.java)
        loginIntent.putExtra("origin", "use_tickets")
        startActivity(loginIntent)
        activity?.finish()
    }

    /**
     * Online, this asks for confirmation and then starts the transfer screen for a result that
     * onActivityResult handles. Offline, it shows a connection error dialog instead.
     */
    @OnClick(R.id.transferVirtualCardButton)
    fun onTransferVirtualCardClick() {
        if(isOnline()) {
            MaterialDialog.Builder(context!!)
                .title(getString(R.string.transfer_existing_virtual_card))
                .titleColor(Color.BLACK)
                .content(getString(R.string.msg_transfer_virtual_card_alert))
                .positiveText(getString(R.string.continuee))
                .positiveColor(confHelper.accentThemeBacgroundColor )
                .onPositive { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                    val intent = Intent(activity, TransferVirtualCardActivity::class.java)
                    startActivityForResult(intent, AppConstants.TRANSFER_VIRTUAL_CARD_REQ_CODE)
                }
                .negativeText(getString(R.string.popup_cancel))
                .negativeColor(confHelper.collectionThemePrimaryTextColor)
                .onNegative { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                }
                .show()
        }else{
            connectionErrorDialog()
        }
    }

    /**
     * Only when a list was delivered earlier: redraws and restarts the timer and QR listener,
     * which onStop or showLoading may have ended.
     */
    override fun onStart() {
        super.onStart()
        if (!fareMediumList.isNullOrEmpty()) {
            fareMediumAdapter.notifyDataSetChanged()
            var refreshRate = fareMediumList[0].barcodePayloadV2?.refreshRate?.toLong() ?: configHelper.qrCodeRefreshRate
            invalidateRefreshTimer(refreshRate)
            setUpInitQrLoadSubscription()
        }
    }

    /**
     * Ends only the timer, so no redraws happen while stopped; the QR listener stays subscribed.
     */
    override fun onStop() {
        unSubscribeTimer()
        super.onStop()
    }

    override fun showCreditPassDialog(isSuccess: Boolean, message: String?) {
    }

    /**
     * Accessibility focus moves to the empty panel only 5000 ms after it appears. The transfer
     * button needs both the configuration flag and the presenter's showTransferVirtualCard, and
     * only then can shouldHideCreateButton hide the create button.
     */
    override fun showNoVirtualFareMediumView() {
        linearLayoutNoVirtualFareMedium.visibility = View.VISIBLE
        Handler().postDelayed({
            linearLayoutNoVirtualFareMedium.isFocusable = true
            linearLayoutNoVirtualFareMedium.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        },5000 )
        if (transferVirtualCardEnabled) {
            if (useTicketsPresenter.showTransferVirtualCard) {
                buttonTransferCard.visibility = View.VISIBLE
                if(configHelper.shouldHideCreateButton){
                    buttonNoFareMedium.visibility= View.GONE
                }
            }
        }
        if (isOnline()) {
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }

    }

    /**
     * A null fare medium is ignored; otherwise the network panel is hidden and the adapter updates
     * that item.
     */
    override fun updateFareMedium(fareMedium: FareMedium?) {
        fareMedium?.let {
            linearLayoutNetworkDown.visibility = View.INVISIBLE
            fareMediumAdapter.updateFareMedium(it)
        }
    }

    /**
     * A non-positive rate returns early and leaves any existing timer running. Otherwise the first
     * tick comes after one full period: a rate of 30 ticks at 30, 60, 90 s, and each tick redraws
     * the list on the main thread.
     */
    private fun invalidateRefreshTimer(barcodeRefreshRate: Long) {
        if (barcodeRefreshRate <= 0) {
            return
        }
        unSubscribeTimer()
        timerSubscription = Observable.interval(barcodeRefreshRate, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureDrop()
            .subscribe({
                fareMediumAdapter.notifyDataSetChanged()
            }, { throwable -> Timber.e(throwable) })
        subs.add(timerSubscription)
    }

    /**
     * Does nothing when no timer exists or it has already ended.
     */
    private fun unSubscribeTimer() {
        if (timerSubscription != null && !timerSubscription?.isUnsubscribed!!) {
            timerSubscription!!.unsubscribe()
            subs.remove(timerSubscription)
        }
    }

    /**
     * Clearing subs ends the permission request, timer and QR listener before the presenter cleans
     * up with the current activity.
     */
    override fun onDestroy() {
        subs.clear()
        useTicketsPresenter.cleanUp(activity)
        super.onDestroy()
    }

    override fun showResendReceiptDialog() {
    }

    override fun hideResendReceiptDialog() {
    }

    override fun showResendReceiptResultDialog() {
    }

    /**
     * Both panels take the configured background color.
     */
    override fun setBackgroundThemeColors() {
        linearLayoutNoVirtualFareMedium.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        linearLayoutNetworkDown.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
    }

    override fun setDataThemeColors() {

    }

    /**
     * The no-fare-medium image is tinted only if it exists in the current view; the retry and
     * sign-in buttons share one accent and text color.
     */
    override fun setAccentThemeColors() {
        view?.findViewById<CircleBorderImageView>(R.id.imageViewNoFareMedium)?.let {
            it.imageTintList =
                ColorStateList.valueOf(confHelper.backgroundThemeAccentColor);
        }
        buttonSignIn.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        buttonSignIn.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        buttonRetry.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        buttonRetry.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
    }

    /**
     * After the base dialog, the login panel replaces whatever was showing.
     */
    override fun showDeviceTimeErrorDialog() {
        super.showDeviceTimeErrorDialog()
        showLoginView()
    }

    /**
     * A blank message shows a generic string in the dialog, but analytics still receives the
     * original, possibly blank, message.
     */
    override fun defaultError(message: String) {
        showDefaultErrorDialog(if (message.isBlank()) getString(R.string.something_went_wrong) else message)
        analyticsPlatformAdapter.fareMediumsLoaded("failure", message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TRANSFER_VIRTUAL_CARD_REQ_CODE matches the transfer screen started in onTransferVirtualCardClick.
        // Other codes go to the superclass.
        if (requestCode == AppConstants.TRANSFER_VIRTUAL_CARD_REQ_CODE) {
            // Any result other than RESULT_OK, such as a cancelled transfer, leaves the screen as
            // it was.
            if (resultCode == Activity.RESULT_OK) {
                // Hides the empty panel and starts the spinner before reloading, so the user sees
                // progress rather than the old empty state.
                hideFareMediumEmptyState()
                showLoading()
                // The flag is set before the cache is cleared and the passes are fetched, so that
                // load bypasses any locally held fare media on the presenter side.
                useTicketsPresenter.forceNetworkFareMediumReload = true
                useTicketsPresenter.clearPassCache()
                fetchPasses()

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showDeviceLostOrStolenError() {
    }

    override fun showSessionExpiredErrorDialog(message: String?) {
    }

    override fun showCloudPassesErrorDialog() {
    }

    override fun setUnlimitedPasses(activePasses: MutableSet<Pass>) {
    }

    override fun hideNetworkConnectionErrorView() {
    }

    override fun onRefresh() {
    }

    override fun setDeviceAvailablePasses(availablePasses: MutableList<Pass>) {
    }

    override fun setSwipeRefreshingFalse() {
    }

}
